/*
 * Forwards a mark-as-seen request to the detail view model's repository and returns once that
 * suspend call finishes.
 */
package app.intruder

import kotlinx.coroutines.CoroutineScope

class MarkSeenContinuation(val viewModel: IntruderDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.intruderRepository.setIntruderSeen()
    }
}
