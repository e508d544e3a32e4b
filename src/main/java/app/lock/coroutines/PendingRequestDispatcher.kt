package app.lock.coroutines

import androidx.compose.runtime.MutableState
import app.applock.apps.AppsViewModel
import apps.ToggleLockAnimationEnded
import kotlinx.coroutines.delay

internal suspend fun dispatchPendingRequest(
    viewModel: AppsViewModel,
    stateFlow: MutableState<Pair<String, Boolean?>?>
) {
    // Returns at once when no item is pending.
    val (packageName, _) = stateFlow.value ?: return
    // Give the item animation time to finish before reporting it
    delay(350L)
    viewModel.onEvent(ToggleLockAnimationEnded(packageName))
    // The pair is cleared only after reporting, so cancelling during the delay leaves it pending.
    stateFlow.value = null
}
