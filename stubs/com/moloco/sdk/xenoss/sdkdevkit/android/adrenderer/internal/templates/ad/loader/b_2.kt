// Stand-in for the Moloco template ad loader's result (SDK not served): id, render data, renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader

class b_2(@JvmField val a: String, @JvmField val b: Any?, @JvmField val c: Any?)
