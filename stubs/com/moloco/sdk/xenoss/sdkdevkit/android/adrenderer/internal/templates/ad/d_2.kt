// Stand-in for the Moloco template ad data (SDK not served): render data (b) and renderer (d).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad

class d_2(@JvmField val b: Any?, @JvmField val d: Any?)
