// Stand-ins for the support-chat SDK's internal events (the SDK is not served): what the event
// mappers (ActionDispatcher, SettingsCallback) report after one call.
package action

import app.conversation.model.Conversation
import app.conversation.model.Message
import app.conversation3.ConnectionState
import app.conversation3.ConversationBase

class ConnectionStatusChanged(val connectionStatus: ConnectionState) : ConversationBase()

class ConversationUpdated(val conversation: Any?) : ConversationBase()

class FileUploadPrepared(val file: Any, val name: String) : ConversationBase()

class LoadFailed(val cause: Throwable) : ConversationBase()

class MessagePrepared(val message: Message, val conversationId: String) : ConversationBase()

class SendFailed(val cause: Throwable) : ConversationBase()

class SyncFailed(val cause: Throwable) : ConversationBase()

/** The user was loaded (the chat model's User). */
class UserLoaded(val user: Any) : ConversationBase()

/** The conversations were listed; conversation is the one to open, if any. */
class ConversationsListed(val conversations: List<*>, val conversation: Conversation?) : ConversationBase()
