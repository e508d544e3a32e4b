/*
 * Action subclass carrying a conversation id, its status and a metadata map that may be null.
 */
package app.data

import app.conversation.model.ConversationStatus

data class ConversationUpdate(
    val conversationId: String,
    val status: ConversationStatus,
    val metadata: Map<String, Any>?
) : Action()
