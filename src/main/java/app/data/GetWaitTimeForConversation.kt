/*
 * Action asking for the wait time of one conversation, by id.
 */
package app.data

data class GetWaitTimeForConversation(val conversationId: String) : Action()
