/*
 * Action reporting a message that arrived for one conversation.
 */
package app.data

import app.conversation.model.Message

data class MessageReceived(
    val conversationId: String,
    val message: Message
) : Action()
