// Stand-in for the Moloco SDK's VAST click tracking (the ad SDK is not served): h sends the
// tracking URLs of a click; no ad is shown, so nothing is sent.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.internal.services.events.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2

object G_2 {
    @JvmStatic
    fun h(sender: L0_2, urls: List<*>, macros: Any?, events: c_2, position: g_2) {}
}
