// Stand-ins for the support-chat SDK's internal effects and their mappers (the SDK is not served):
// the outcome of one call, read by the event mappers of SettingsCallback (kinds 10-29).
package app.data

import action.ConversationKitResult
import action.ConversationUpdated
import action.Failure
import action.Success
import action.SyncFailed
import app.conversation.model.Conversation
import app.conversation.model.Message
import app.conversation3.ConversationOpened
import app.conversation3.PostbackFailure
import app.conversation3.PostbackSuccess

/** The conversations were listed; conversation is the one to open, if any. */
class ConversationListResult(val result: ConversationKitResult<Any?>, val conversation: Conversation?)

class ConversationFetched(val result: ConversationKitResult<Any?>)

class ConversationSelected(val conversation: Conversation?)

/** A message was sent; isNewMessage tells a new message from a resend. */
class MessageSent(val result: ConversationKitResult<Any?>, val isNewMessage: Boolean, val message: Message?)

class ConversationState(val result: ConversationKitResult<Any?>)

class ConversationLoaded(val result: ConversationKitResult<Any?>)

class ConversationsLoaded(val result: ConversationKitResult<Any?>)

/** A postback was sent; a success carries the action id. */
class ConversationAction(val result: ConversationKitResult<Any?>)

class SyncState(val result: ConversationKitResult<Any?>)

/** Maps a conversation to its event: kind 0 opens it, any other kind reports it updated. */
class ConversationEventMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        if (kind == 0) ConversationOpened(p1 as Conversation) else ConversationUpdated(p1)
}

/** The postback's event: kind 1 its success, any other kind its failure. */
class ResultThunk(val result: ConversationKitResult<Any?>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        if (kind == 1) PostbackSuccess((result as Success<*>).value as String)
        else PostbackFailure((result as Failure).cause)
}

/** The sync's event: kind 0 the synced value, any other kind its failure. */
class SyncThunk(val state: SyncState, val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        if (kind == 0) (state.result as Success<*>).value
        else SyncFailed((state.result as Failure).cause)
}
