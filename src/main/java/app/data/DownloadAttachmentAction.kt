/*
 * Action asking for the attachment of one message in a conversation.
 */
package app.data

import app.conversation.model.Message

data class DownloadAttachmentAction(val conversationId: String, val message: Message) : Action()
