/*
 * Click listener that runs its action at most once per interval for each view id, keeping the last
 * accepted time per id in a concurrent map.
 */
package app.view.ui

import android.os.SystemClock
import android.view.View
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

class DebouncedClickListener(
    private val debounceIntervalMillis: Long,
    private val action: () -> Unit
) : View.OnClickListener {

    private val lastClickTimes = ConcurrentHashMap<Int, Long>()

    override fun onClick(clickedView: View) {
        val now = SystemClock.uptimeMillis()
        val viewId = clickedView.id
        val lastClickTime = lastClickTimes[viewId]
        // Example: with interval 500 and last 1000, a click at 1400 is ignored and 1600 runs.
        // Ignored clicks keep the old time, and views sharing an id share one timestamp.
        if (lastClickTime == null ||
            abs(now - lastClickTime) > debounceIntervalMillis
        ) {
            lastClickTimes[viewId] = now
            action()
        }
    }
}
