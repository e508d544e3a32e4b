// Stand-in for the Moloco SDK's VAST linear-ad controller (the ad SDK is not served): e handles a
// click at a position. No ad is shown, so nothing is opened.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2

class h_2 {
    fun e(fromUser: Boolean, position: g_2) {}
}
