/*
 * Forwards every touch on a view to a GestureDetector driven by GestureHandler, and records
 * whether the listener serves the overlay activity (type 0) or a LockScreenOverlayView (type 1).
 * The secondary constructors set type and lockView only after the primary constructor has built
 * the detector with its fixed arguments.
 */
package app.overlay.callbacks

import android.content.Context
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import app.config.GestureHandler
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import app.home.ui.LockScreenOverlayView

internal class GestureTouchListener(ctx: Context) : View.OnTouchListener {

    var type : Int = 0
    var lockView : KeyEvent.Callback? = null
    private val gestureDetector: GestureDetector = GestureDetector(ctx, GestureHandler(this, 0))

    constructor(context: OverlayActivity) : this(context as Context) {
        this.type = 0
        this.lockView = context
    }

    /**
     * context!! throws NullPointerException when no context is passed.
     */
    constructor(lockView: LockScreenOverlayView, context: Context?) : this(context!!) {
        this.type = 1
        this.lockView = lockView
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }
}
