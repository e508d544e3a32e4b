/*
 * The two constructors store different types in object and viewContainer, and run casts them back
 * according to id, so a mismatched pairing throws ClassCastException. In mode 0, dragging records
 * the swipe's drag state. In mode 1, it marks that the lifecycle event was already handled, so
 * later runs do nothing.
 */
package app.swipe

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.google.android.material.behavior.SwipeDismissBehavior

// id 0 keeps settling a swiped view, id 1 dispatches a lifecycle event once
class SwipeSettleTask : Runnable {
    override fun run() {
        if (this.id == 0) {
            val swipeDismissBehavior = this.viewContainer as SwipeDismissBehavior<*>
            val dragHelper = swipeDismissBehavior.a
            val view: View = this.`object` as View
            // The task reposts itself each animation frame while continueSettling returns true.
            // Only after that does onDismiss fire, and only if dragging was set and a listener
            // exists.
            if (dragHelper != null && dragHelper.continueSettling()) {
                view.postOnAnimation(this)
            } else if (this.dragging && swipeDismissBehavior.listener != null) {
                swipeDismissBehavior.listener?.onDismiss(view)
            }
        } else if (!dragging) {
            (`object` as LifecycleRegistry).handleLifecycleEvent(viewContainer as Lifecycle.Event)
            dragging = true
        }
    }

    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) : super() {
        this.id = 1
        this.dragging = false
        this.`object` = registry
        this.viewContainer = event
    }

    constructor(
        swipeDismissBehavior: SwipeDismissBehavior<*>,
        view: View?,
        dragging: Boolean
    ) : super() {
        this.id = 0
        this.viewContainer = swipeDismissBehavior
        this.`object` = view as Any
        this.dragging = dragging
    }

    val id: Int
    val `object`: Any
    var dragging = false
    val viewContainer: Any
}
