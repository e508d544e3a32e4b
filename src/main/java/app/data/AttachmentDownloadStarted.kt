/*
 * Conversation event saying an attachment download started in the given conversation.
 */
package app.data

import app.conversation.model.Conversation2

data class AttachmentDownloadStarted(val conversation: Conversation2) : ConversationEvent()
