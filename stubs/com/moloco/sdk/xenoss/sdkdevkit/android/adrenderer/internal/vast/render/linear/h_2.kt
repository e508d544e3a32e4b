// Stand-in for the Moloco SDK's VAST linear-ad controller (the ad SDK is not served): e handles a
// click at a position; y.j tracks the buttons on screen (b one rendered, a one of a type gone). No
// ad is shown, so nothing is opened.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2

class h_2 {
    @JvmField
    val y = Tracker()

    fun e(fromUser: Boolean, position: g_2) {}

    class Tracker {
        @JvmField
        val j = ButtonTracker()
    }

    class ButtonTracker {
        @JvmField
        val rendered = ArrayList<d_2>()

        fun b(button: d_2) {
            rendered.removeAll { it.a == button.a }
            rendered.add(button)
        }

        fun a(type: c_2) {
            rendered.removeAll { it.a == type }
        }
    }
}
