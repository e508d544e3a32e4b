/*
 * Sends the url, possibly null, as a message for the fetched conversation id.
 */
package app.conversation2

import app.events.ConversationEvents

suspend fun sendUrlMessage(conversation: ConversationViewModel, urlString: String?) {
    ConversationEvents.sendUrlMessage(conversation.conversationEvents, 0L, conversation.fetchConversationId(), urlString)
}
