// Stand-ins for the support-chat SDK's conversation-kit actions that its realtime connection emits
// (the SDK is not served), and the sink that takes them (the kit's store).
package app.data

import app.conversation.model.UserMerge
import app.conversation3.ConnectionState
import conversationmodels.ConversationUpdate as ActivityUpdate

/** Where the realtime connection hands its actions. */
fun interface ActionSink {
    suspend fun emit(action: Action)
}

/** The realtime connection's state changed. */
data class ConnectionStateEvent(val state: ConnectionState) : Action()

/** The realtime subscription failed and is being renewed. */
object ReconnectEvent : Action()

/** A conversation's activity (read, typing, routing) arrived. */
data class ConversationUpdateAction(val update: ActivityUpdate) : Action()

/** The app user was merged into another. */
data class UserMergeAction(val merge: UserMerge) : Action()
