/*
 * Sends a form response to a conversation, taking one of two paths depending on whether the form's
 * existing message failed. A failed message is resent as a copy of itself, with only its content
 * replaced by the response envelope. Otherwise, the persisted forms for the conversation are first
 * updated on the store's dispatcher, and a new message is created from the envelope.
 */
package app.conversation2

import app.chat.util.AnalyticsConfigMapper
import app.conversation.model.Failed
import app.conversation.model.Message2
import app.conversation.model.ResponseEnvelope
import kotlinx.coroutines.withContext
import messaging.persistence.PersistedFormsUpdate

internal suspend fun SubmitFieldDataContinuation(
    viewModel: ConversationViewModel,
    field: AnalyticsConfigMapper,
    conversationId: String
) {
    val repository = viewModel.repository
    val action = field as FormResponseAction
    val item = action.item
    val formState = item.message
    val message: Message2
    if (formState.content is Failed) {
        message = formState.copy(content = ResponseEnvelope(item.id, action.fields))
    } else {
        val store = repository.store
        // withContext suspends until the persisted update finishes, so the store is changed before
        // the new message is sent.
        withContext(store.dispatcher, PersistedFormsUpdate(store, conversationId, PersistedFormTransform(item.id, 0), null))
        val response = field as FormResponseAction
        message = Message2.createMessage(ResponseEnvelope(response.item.id, response.fields))
    }
    repository.conversationApi.sendMessage(message, conversationId)
}
