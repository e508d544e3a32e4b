/*
 * Suspending effect that calls onResumed every time the owner's lifecycle enters RESUMED.
 */
package app.onboarding2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class LifecycleResumedEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val onResumed: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycle: Lifecycle = lifecycleOwner.lifecycle

        // repeatOnLifecycle suspends until the lifecycle is destroyed, restarting the block on
        // each return to RESUMED.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { onResumed() }
    }
}
