/*
 * Waits one second, then sets visibleState to false; if the coroutine is cancelled during the
 * delay, the state is left unchanged.
 */
package app.settings2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HideAfterDelayJob(private val visibleState: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        delay(1000L)
        this.visibleState.value = false
    }
}
