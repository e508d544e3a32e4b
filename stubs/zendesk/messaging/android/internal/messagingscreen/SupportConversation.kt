// Stand-in for the support-chat SDK's conversation store (not served): one conversation kept in
// memory for the process, under a random id. Messages sent are stored here and shown by
// SupportConversationView; nothing is sent anywhere.
package zendesk.messaging.android.internal.messagingscreen

import java.util.UUID

object SupportConversation {
    class Message(val fromUser: Boolean, val text: String, val timestamp: Long)

    /** The conversation's id. */
    val id: String = UUID.randomUUID().toString()

    private val messages = mutableListOf<Message>()

    @Synchronized
    fun messages(): List<Message> = messages.toList()

    @Synchronized
    fun send(text: String): Message {
        val message = Message(true, text, System.currentTimeMillis())
        messages.add(message)
        return message
    }

    @Synchronized
    fun clear() = messages.clear()
}
