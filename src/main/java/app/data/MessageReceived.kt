package app.data

import app.conversation.model.Message2

data class MessageReceived(
    val conversationId: String,
    val message: Message2
) : Action()
