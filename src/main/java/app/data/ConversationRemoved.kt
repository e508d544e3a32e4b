/*
 * Action subclass carrying only a conversation id; as a data class, two instances are equal when
 * their ids match.
 */
package app.data

data class ConversationRemoved(
    val conversationId: String
) : Action()
