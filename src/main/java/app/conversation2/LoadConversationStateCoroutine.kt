/*
 * Recomputes the message log, postback statuses and banner flag on the use case's dispatcher, then
 * merges those results and an optional new title into the view model's state.
 */
package app.conversation2

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private suspend fun ConversationViewModel.loadConversationState(
        conversationId: String,
        formField: FormField?,
        newTitle: String?,
    ) {
        // This snapshot feeds the use case, so its metadata and entries are the ones read before
        // the dispatcher switch.
        val currentState = stateHolder.value

        val newState = withContext(changeRecoveryKeywordUseCase.dispatcher) {
            changeRecoveryKeywordUseCase(
                metadata = currentState.metadata,
                conversationId = conversationId,
                formField = formField,
                messageLogEntryList = currentState.messageLogEntries,
            )
        }

        // When newTitle is null, the title currently held in stateHolder is kept; all other fields
        // keep their values at update time.
        state.update { currentState ->
            currentState.copy(
                messageLogEntries = newState.messageLogEntryList,
                updatedPostbackStatuses = newState.updatedPostbackStatuses,
                showBanner = newState.showBanner,
                title = newTitle ?: stateHolder.value.title,
            )
        }
    }
