/*
 * Suspend action that checks the state once: on the thank-you step it waits 2500 ms and then calls
 * onDismiss, and on any other step it returns at once.
 */
package app.welvevan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nps.NpsStep
import nps.NpsSurveyUiState
import androidx.compose.runtime.MutableState

class ThankYouDelayAction(
    public val onDismiss: () -> Unit,
    public val stateFlow: MutableState<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Dismiss automatically a short while after the thank-you step is shown
        if ((stateFlow.value as NpsSurveyUiState).step == NpsStep.ThankYou) {
            // If the calling coroutine is cancelled during this delay, onDismiss is not called.
            delay(2500L)
            onDismiss()
        }
    }
}
