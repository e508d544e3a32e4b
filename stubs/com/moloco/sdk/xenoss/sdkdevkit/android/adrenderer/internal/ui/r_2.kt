// Stand-in for the Moloco SDK's ad-view state (the ad SDK is not served): c gives the macros the
// tracking URLs are filled with.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

class r_2 {
    fun c(): Any? = null
}
