/*
 * Suspend action that runs only if the tooltip is visible and delayMillis is positive: it waits
 * that long, hides the tooltip, then calls onDone. Visibility is checked only before waiting, not
 * after the delay.
 */
package app.dispatch5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.lock.tabs.TooltipState

class DelayedHideAction(
    val state: TooltipState,
    val delayMillis: Long,
    private val onDone: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.visible.value) {
            if (delayMillis > 0L) {
                delay(delayMillis)
                state.setVisible(false)
                onDone()
            }
        }
    }
}
