package app.config

import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import app.overlay.callbacks.GestureTouchListener

/**
 * The gestures on a lock screen's fingerprint area (kind 0). A fling there is handed to the lock
 * screen as a back key press, which leaves the lock screen for the home screen.
 */
internal class GestureHandler(
    private val listener: GestureTouchListener,
    private val kind: Int,
) : GestureDetector.SimpleOnGestureListener() {

    // The detector only reports a fling for a gesture whose down event was taken.
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val lockView = listener.lockView ?: return false
        return lockView.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    }
}
