/*
 * Clears the activity's focus whenever the watched list scrolls forward, suspending until the
 * caller's coroutine is cancelled.
 */
package app.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import android.app.Activity

suspend fun collectUsageStats(
    viewModel: LazyListState,
    activity: Activity,
) {
    // Index and offset folded into one value that grows as the list moves forward
    var lastPosition =
        viewModel.firstVisibleItemIndex.toLong() * 100000 + viewModel.firstVisibleItemScrollOffset
    var scrolledForward = false
    // snapshotFlow skips equal consecutive values; for example, index 2 offset 350 gives 200350,
    // then index 3 offset 0 gives 300000, which counts as forward.
    snapshotFlow {
        viewModel.firstVisibleItemIndex.toLong() * 100000 + viewModel.firstVisibleItemScrollOffset
    }.collect { position ->
        scrolledForward = position > lastPosition
        lastPosition = position
        if (scrolledForward) {
            activity.currentFocus?.clearFocus()
        }
    }
}
