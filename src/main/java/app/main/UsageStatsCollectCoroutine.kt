package app.main

import androidx.compose.runtime.snapshotFlow
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import navigation.NavigationState

/**
 * Clears focus whenever the list moves forward; it never returns on its own, as collection
 * continues until the caller is cancelled.
 */
suspend fun collectUsageStats(
    viewModel: NavigationState,
    activity: MainActivity,
) {
    // Index and offset folded into one value that grows as the list moves forward
    var lastPosition =
        viewModel.position.firstVisibleIndex().toLong() * 100000 + viewModel.position.scrollOffset()
    var scrolledForward = false
    // Index 2 at offset 40 gives 200040; equal values count as not forward.
    snapshotFlow {
        viewModel.position.firstVisibleIndex().toLong() * 100000 + viewModel.position.scrollOffset()
    }.collect { position ->
        scrolledForward = position > lastPosition
        lastPosition = position
        if (scrolledForward) {
            activity.currentFocus?.clearFocus()
        }
    }
}
