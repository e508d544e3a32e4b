/*
 * Drops any click that comes less than 1500 ms after the last accepted one. Time is measured from
 * boot, so wall-clock changes cannot skew it.
 */
package app.ui.utils

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime >= 1500) {
            lastClickTime = currentTime
            callback(v)
        }
    }
}
