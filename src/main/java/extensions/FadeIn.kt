package extensions

import android.view.View

/** Makes the view visible, fading it in from transparent. */
fun View.fadeIn() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).start()
}
