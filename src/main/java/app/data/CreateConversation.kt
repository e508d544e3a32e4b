/*
 * Action subclass carrying one proactive message id, which may be null.
 */
package app.data

data class CreateConversation(
    val proactiveMessageId: Int?
) : Action()
