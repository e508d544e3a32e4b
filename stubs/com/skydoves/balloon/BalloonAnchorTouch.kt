// Stand-in for Balloon's private passTouchEventToAnchor overlay-touch lambda (balloon library internal,
// not public): touches that start inside the anchor's visible rect are passed on to the anchor's root view.
// Does the same through public View/MotionEvent API; the ACTION_DOWN record Balloon keeps in a private
// field is kept here per Balloon.
package com.skydoves.balloon

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import java.util.WeakHashMap

object BalloonAnchorTouch {
    private val downEvents = WeakHashMap<Balloon, Pair<MotionEvent, Boolean>>()

    fun passTouchEventToAnchor(anchor: View, balloon: Balloon, view: View, event: MotionEvent): Boolean {
        view.performClick()
        val rect = Rect()
        anchor.getGlobalVisibleRect(rect)
        if (event.action == MotionEvent.ACTION_DOWN) {
            downEvents[balloon] = event to rect.contains(event.rawX.toInt(), event.rawY.toInt())
        }
        val down = downEvents[balloon]
        val downEvent = down?.first
        val inside = down?.second ?: false
        return if (inside && event.action == MotionEvent.ACTION_UP) {
            anchor.rootView.dispatchTouchEvent(downEvent!!)
            true
        } else if (inside) {
            anchor.rootView.dispatchTouchEvent(event)
            true
        } else {
            false
        }
    }
}
