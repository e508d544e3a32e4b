package app.views

import android.view.View
import android.widget.ViewFlipper

/**
 * Shows [view] in this flipper: switches to its index unless it is already displayed. A view that
 * is not a child of the flipper leaves the display unchanged.
 */
fun ViewFlipper.showViewInFlipper(view: View) {
    val index = indexOfChild(view)
    if (index >= 0 && displayedChild != index) {
        displayedChild = index
    }
}
