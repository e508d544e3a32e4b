// Stand-in for the support-chat SDK's stored state of the user actions (the SDK is not served):
// this install's client id (kept in the app's preferences, made once) and push token, the stored
// user, the stored conversations and proactive messages. The user's id and session token are kept
// in the preferences, the rest for the process.
package app.useraction

import android.content.Context
import app.conversation.model.Conversation
import app.conversation.model.ProactiveMessage
import app.conversation.model.User
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class UserActionLocalDataSource(context: Context) {
    private val preferences = context.getSharedPreferences("zendesk.conversationkit", Context.MODE_PRIVATE)
    private val conversations = LinkedHashMap<String, Conversation>()

    val clientStorage = ClientStorage()
    val userStorage = UserStorage()
    val proactiveMessageStorage = ProactiveMessageStorage()
    val conversationsStorage = ConversationsStorage()

    @Synchronized
    fun getConversation(conversationId: String): Conversation? = conversations[conversationId]

    @Synchronized
    fun saveConversation(conversation: Conversation) {
        conversations[conversation.id] = conversation
    }

    inner class ClientStorage {
        @Synchronized
        fun getClientId(): String = preferences.getString("client_id", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("client_id", it).apply() }

        /** The push token; this install registers none. */
        fun getPushToken(): String = preferences.getString("push_token", null).orEmpty()
    }

    inner class UserStorage {
        val dispatcher: CoroutineDispatcher = Dispatchers.IO

        /** The stored user: its id and session token, without conversations. */
        fun readUser(): User? = preferences.getString("user_id", null)?.let {
            User(id = it, sessionToken = preferences.getString("session_token", null), jwt = preferences.getString("jwt", null))
        }

        fun saveUser(user: User) {
            preferences.edit().putString("user_id", user.id).putString("session_token", user.sessionToken)
                .putString("jwt", user.jwt).apply()
        }
    }

    inner class ProactiveMessageStorage {
        private val messages = mutableMapOf<Int, ProactiveMessage>()

        @Synchronized
        fun getProactiveMessage(id: Int): ProactiveMessage? = messages[id]
    }

    inner class ConversationsStorage {
        val d: CoroutineDispatcher = Dispatchers.IO

        fun remove(conversationId: String) {
            synchronized(this@UserActionLocalDataSource) { conversations.remove(conversationId) }
        }
    }
}
