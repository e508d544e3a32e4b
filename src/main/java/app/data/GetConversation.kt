/*
 * Action asking for one conversation, identified by its id.
 */
package app.data

data class GetConversation(val conversationId: String) : Action()
