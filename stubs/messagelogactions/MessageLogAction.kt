// Stand-in for the support-chat SDK's message log click callback (the SDK is not served): scrolls
// the message list to its newest entry.
package messagelogactions

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

class MessageLogAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val view: MessageLogView,
    private val messages: List<*>,
) : () -> Unit {
    override fun invoke() {
        if (messages.isNotEmpty()) {
            view.r.smoothScrollToPosition(messages.size - 1)
        }
    }
}
