/*
 * Single-argument callback that turns a UI event into a store action for one conversation. The
 * kind picks the action: resend a failed message, load more messages, persist the composer text,
 * or send a quick reply. Every branch dispatches nothing when the conversation id is null.
 */
package app.conversation2

class CallbackInvoker(
    private val conversationId: String?,
    private val store: ConversationViewModel,
    private val kind: Int
) : (Any?) -> Unit {


    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The argument is cast before the null check, so a wrong type throws even when no
                // conversation id is set.
                val failedMessage = arg as app.conversation.model.Z_2
                if (conversationId != null) {
                    store.dispatch(ResendFailedMessage(failedMessage, conversationId))
                }
            }
            1 -> {
                val value = arg as Double
                if (conversationId != null) {
                    store.dispatch(LoadMoreMessages(conversationId, value))
                }
            }
            2 -> {
                val composerText = arg as String
                if (conversationId != null) {
                    store.dispatch(PersistComposerText(conversationId, composerText))
                }
            }
            else -> {
                // A quick reply is sent as a text message tagged QUICK_REPLY, carrying the reply's
                // text, payload and metadata.
                val replyAction = arg as gp.p0_2
                if (conversationId != null) {
                    val source = MessageOrigin.QUICK_REPLY
                    val metadata = replyAction.e
                    val text = replyAction.f
                    val payload = replyAction.h
                    store.dispatch(SendTextMessage(text, payload, metadata, conversationId, source))
                }
            }
        }
    }



}
