// Stand-in for the Moloco SDK's VAST companion-ad part (the ad SDK is not served): j the last
// position it was laid out at; c handles a click there. No ad is shown, so nothing is opened.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2

class i_2 {
    @JvmField
    var j: g_2? = null

    fun c(position: g_2) {}
}
