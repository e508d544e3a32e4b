// Stand-in for a Moloco VAST wrapper ad body (SDK not served): a holds its cookies.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class k_2(@JvmField val a: List<Any?>)
