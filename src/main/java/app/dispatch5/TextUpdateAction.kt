/*
 * Suspend action that sets the tooltip's text to value only while the tooltip is visible.
 */
package app.dispatch5

import kotlinx.coroutines.CoroutineScope
import app.lock.tabs.TooltipState

class TextUpdateAction(val screen: TooltipState, val value: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (screen.visible.value) {
            screen.text.value = value
        }
    }
}
