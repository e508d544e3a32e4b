// Stand-in for the Moloco ads SDK (not served): the banner owner whose action runs on its ad
// container once attached. Ads load nothing, so the action does nothing.
package com.moloco.sdk.internal

import android.widget.FrameLayout

class c_2 {
    companion object {
        @JvmStatic
        fun a(owner: c_2, container: FrameLayout) {
        }
    }
}
