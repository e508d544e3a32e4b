/*
 * Spins the preview's action icon one full turn every two seconds for as long as the given scope
 * stays active.
 */
package app.theme.callbacks

import com.jallania.applockpro.features.themes.presentation.fragment.ThemePreviewDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ThemePreviewSpinner(private val fragment: ThemePreviewDialogFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val binding = fragment.binding
            binding.lActionIcon.animate().rotationBy(360f).setDuration(2000).withEndAction {
            }.start()
            // Waiting the animation's own 2000 ms lets each turn finish before the next one is
            // queued.
            delay(2000)
        }
    }
}
