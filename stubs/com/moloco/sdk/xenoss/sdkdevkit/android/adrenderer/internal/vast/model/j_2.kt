// Stand-in for a Moloco VAST ad entry (SDK not served): d is its sequence tag, e its inline or
// wrapper body.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class j_2(@JvmField val d: String?, @JvmField val e: Any?)
