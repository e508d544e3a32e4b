// Stand-ins for the support-chat SDK's internal effects (the SDK is not served): the outcome of one
// call, read by the event mappers (ActionDispatcher).
package effect

import action.ConversationKitResult
import android.content.Context
import app.conversation.model.Conversation
import app.conversation3.ConnectionState
import app.data.ConversationUpdate

class PersistedUserResult(val user: Conversation)

class ConnectionStatusResult(private val status: ConnectionState) {
    fun connectionStatus(): ConnectionState = status
}

/** An activity event (typing, read) of a conversation, which may be missing. */
class ActivityEventResult(val activityEvent: ConversationUpdate, val conversation: Conversation?)

class FileUploadResult(val file: Any, val name: String)

class PushTokenResult(val token: String)

class SendResult(val result: ConversationKitResult<Any?>)

/** Watches the network through the system's connectivity service. */
class NetworkObserver(val context: Context)
