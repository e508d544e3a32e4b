package app.data

import app.conversation.model.Message2

/**
 * Action carrying the conversation id and the message whose attachment is wanted.
 */
data class DownloadAttachmentAction(val conversationId: String, val message: Message2) : Action()
