/*
 * Suspending effect that calls onFinished at most once: only when isActive is exactly true, the
 * view is visible and hasTriggered is not yet set.
 */
package app.onboarding2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ResetOnceEffect(
    private val onFinished: () -> Unit,
    private val isActive: MutableState<Boolean?>,
    private val isVisible: MutableState<Boolean>,
    private val hasTriggered: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null isActive counts as inactive.
        if (isActive.value == true && isVisible.value && hasTriggered.value != true) {
            // The flag is set before onFinished, so a rerun during the callback finds it set and
            // does nothing.
            hasTriggered.value = true
            onFinished()
        }
    }
}
