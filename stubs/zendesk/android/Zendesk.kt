// Stand-in for the support-chat SDK's entry point (not served). It holds one messaging instance
// that needs no initialization: MessagingActivity shows the conversations, which the conversation
// kit stand-in (app.repository.SupportConversationKit) keeps on the support-chat server.
package zendesk.android

import zendesk.android.messaging.Messaging
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

class Zendesk private constructor(val messaging: Messaging) {
    companion object {
        @JvmStatic
        val instance: Zendesk = Zendesk(MessagingActivity.Launcher)
    }
}
