/*
 * Loads a conversation and sends a message to it, tracking an analytics event first when the
 * current user has not authored any of its messages. The steps run in order: the analytics check
 * looks at messages loaded before the send, the persisted forms for the conversation are updated
 * on the store's dispatcher after sending, and messageSent is set in the view model state only
 * after that update returns.
 */
package app.conversation2

import app.analytics.FirstSourceEvent
import app.analytics.SecondSourceEvent
import app.chat.util.AnalyticsConfigMapper
import app.conversation.model.Message2
import app.util2.BaseEncoder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import messaging.persistence.PersistedFormsUpdate

internal suspend fun ConversationLoadContinuation(
    viewModel: ConversationViewModel,
    conversationId: String,
    field: AnalyticsConfigMapper,
    dataCapture: Message2
) {
    var containsUserMessage = false
    val conversation = viewModel.loadConversation(conversationId)
    for (message in conversation.messages) {
        if (message.isAuthoredBy(conversation.myself)) {
            containsUserMessage = true
            break
        }
    }
    if (!containsUserMessage) {
        // The tracked event depends on the source of the action
        val event = when ((field as SendAction).source.ordinal) {
            0 -> FirstSourceEvent
            1 -> SecondSourceEvent
            else -> throw NoWhenBranchMatchedException()
        }
        viewModel.analytics.track(event)
    }
    viewModel.repository.conversationApi.sendMessage(dataCapture, conversationId)
    val store = viewModel.repository.store
    withContext(store.dispatcher, PersistedFormsUpdate(store, conversationId, BaseEncoder(28), null))
    viewModel.stateFlow.update { it.copy(messageSent = true) }
}
