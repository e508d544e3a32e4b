// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. The stored proactive messages.
package app.proactive

interface ProactiveMessageStore {
    val dispatcher: Any

    suspend fun find(messageId: Int): ProactiveMessage?

    fun clear()

    fun remove(messageId: Int)

    class ProactiveMessage(val text: String?)
}
