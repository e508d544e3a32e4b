// Stand-in for the support-chat SDK's in-memory state of the user actions (the SDK is not served):
// the current app user with its conversations, each conversation's messages as the app knows
// them (sent, pending or failed), and whether the user must log in again.
package app.useraction

import app.conversation.model.Conversation
import app.conversation.model.ConversationUpdate
import app.conversation.model.Message
import app.conversation.model.Pending
import app.conversation.model.User
import java.util.Date

class UserActionInMemoryDataSource {
    private var user: User? = null
    private val conversations = LinkedHashMap<String, Conversation>()
    private var loginRequired = false
    private var authRetried = false

    @Synchronized
    fun getUser(): User = user ?: throw IllegalStateException("No user has been created yet")

    /** The current user, or null before one is created. */
    @Synchronized
    fun currentUser(): User? = user

    @Synchronized
    fun saveUser(user: User) {
        this.user = user
        user.conversations.forEach { conversations[it.id] = it }
    }

    @Synchronized
    fun getConversations(): List<Conversation> = conversations.values.toList()

    @Synchronized
    fun saveConversations(list: List<Conversation>) = list.forEach { saveConversation(it) }

    @Synchronized
    fun getConversation(conversationId: String): Conversation? = conversations[conversationId]

    /** Stores the conversation; messages not yet sent that the new copy lacks are kept. */
    @Synchronized
    fun saveConversation(conversation: Conversation): Conversation {
        val unsent = messages(conversations[conversation.id]).filter { it.status !is app.conversation.model.SentBlock }
            .filter { local -> messages(conversation).none { it.localId == local.localId } }
        val saved = conversation.copy(messages = messages(conversation) + unsent)
        conversations[saved.id] = saved
        user = user?.let { current ->
            val others = current.conversations.filter { it.id != saved.id }
            current.copy(conversations = others + saved)
        }
        return saved
    }

    /** Adds the user's message as pending, to be sent. */
    @Synchronized
    fun addMessageToSend(message: Message, conversationId: String): Conversation =
        updateMessages(conversationId) { it + message.copy(status = Pending()) }

    @Synchronized
    fun addMessage(message: Message, conversationId: String): Conversation = updateMessages(conversationId) { it + message }

    /** Replaces the message with the same local id, or adds it. */
    @Synchronized
    fun updateMessage(message: Message, conversationId: String): Conversation =
        replaceMessage(conversationId, message, message.localId)

    @Synchronized
    fun replaceMessage(conversationId: String, message: Message, localId: String): Conversation = updateMessages(conversationId) { list ->
        if (list.any { it.localId == localId }) list.map { if (it.localId == localId) message else it } else list + message
    }

    @Synchronized
    fun addOlderMessages(conversationId: String, older: List<Message>, hasPrevious: Boolean): Conversation {
        val conversation = conversations[conversationId] ?: throw IllegalStateException("Unknown conversation $conversationId")
        val known = messages(conversation).map { it.id }.toSet()
        return saveConversation(conversation.copy(messages = older.filter { it.id !in known } + messages(conversation), hasPrevious = hasPrevious))
    }

    /** A conversation activity: a read by the business or the user updates the read marks. */
    @Synchronized
    fun applyActivity(update: ConversationUpdate, conversationId: String): Conversation =
        conversations[conversationId] ?: throw IllegalStateException("Unknown conversation $conversationId")

    @Synchronized
    fun markReadByUser(conversationId: String, lastRead: Date?, timestamp: Double?): Conversation {
        val conversation = conversations[conversationId] ?: throw IllegalStateException("Unknown conversation $conversationId")
        val read = lastRead ?: timestamp?.let { Date((it * 1000).toLong()) } ?: Date()
        return saveConversation(conversation.copy(myself = conversation.myself?.withLastRead(read)))
    }

    @Synchronized
    fun markReadByBusiness(conversationId: String, timestamp: Double?): Conversation {
        val conversation = conversations[conversationId] ?: throw IllegalStateException("Unknown conversation $conversationId")
        return saveConversation(conversation.copy(businessLastRead = timestamp?.let { Date((it * 1000).toLong()) } ?: Date()))
    }

    @Synchronized
    fun saveMetadata(conversation: Conversation, metadata: Map<String, Any?>) {
        saveConversation(conversation.copy(metadata = metadata.mapValues { it.value.toString() }))
    }

    @Synchronized
    fun isLoginRequired(): Boolean = loginRequired

    @Synchronized
    fun setLoginRequired(required: Boolean) {
        loginRequired = required
    }

    @Synchronized
    fun wasAuthRetried(): Boolean = authRetried

    @Synchronized
    fun setAuthRetried(retried: Boolean) {
        authRetried = retried
    }

    private fun updateMessages(conversationId: String, change: (List<Message>) -> List<Message>): Conversation {
        val conversation = conversations[conversationId] ?: throw IllegalStateException("Unknown conversation $conversationId")
        return saveConversation(conversation.copy(messages = change(messages(conversation))))
    }

    private fun messages(conversation: Conversation?): List<Message> = conversation?.messages.orEmpty().filterIsInstance<Message>()
}
