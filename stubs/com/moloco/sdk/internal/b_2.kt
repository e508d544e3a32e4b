// Stand-in for the Moloco ads SDK (not served): runs the owner's action once the container is
// attached, then stops listening.
package com.moloco.sdk.internal

import android.view.View
import android.widget.FrameLayout

class b_2(private val view: View, private val owner: c_2, private val container: FrameLayout) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        c_2.a(owner, container)
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
