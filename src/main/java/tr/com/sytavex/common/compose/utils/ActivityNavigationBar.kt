/*
 * Hides or shows an activity's navigation bar and switches the window between edge-to-edge and
 * inset layout, so each of the two calls undoes the other.
 */
package tr.com.sytavex.common.compose.utils

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Activity.hideNavigationBarForOverlay() {
    // With false, content is laid out behind the system bars instead of being inset from them.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    WindowInsetsControllerCompat(
        window,
        window.decorView.findViewById<View>(android.R.id.content)
    ).apply {
        hide(WindowInsetsCompat.Type.navigationBars())
        // A swipe from the screen edge brings the bar back only for a moment, and it then hides
        // again.
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

fun Activity.showNavigationBarForOverlay() {
    WindowCompat.setDecorFitsSystemWindows(window, true)

    WindowInsetsControllerCompat(
        window,
        window.decorView.findViewById<View>(android.R.id.content)
    ).apply {
        show(WindowInsetsCompat.Type.navigationBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
