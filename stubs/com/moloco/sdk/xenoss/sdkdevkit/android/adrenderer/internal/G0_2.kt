// Stand-in for the Moloco ad renderer's pre-draw listener (SDK not served): lets every draw pass.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.ViewTreeObserver

class G0_2 : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean = true
}
