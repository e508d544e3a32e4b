// Stand-in for the support-chat SDK's entry point (not served). It holds one messaging instance
// that needs no initialization and no network: the conversation lives in memory
// (SupportConversation) and is shown by MessagingActivity.
package zendesk.android

import zendesk.android.messaging.Messaging
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

class Zendesk private constructor(val messaging: Messaging) {
    companion object {
        @JvmStatic
        val instance: Zendesk = Zendesk(MessagingActivity.Launcher)
    }
}
