/*
 * Action asking for a conversation's messages older than a timestamp.
 */
package app.data

data class LoadMoreMessages(val conversationId: String, val beforeTimestamp: Double) : Action()
