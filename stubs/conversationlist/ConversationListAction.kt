// Stand-ins for the support-chat SDK's conversation list callbacks bound to the list fragment (the
// SDK is not served). ConversationListAction: 0 back, 1 new conversation, 2 retry, 3 start,
// 4 dismiss, 5 refresh. ConversationListItemAction: 0 opens the conversation, 1 (long click) too.
package conversationlist

import androidx.fragment.app.Fragment
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

class ConversationListAction(private val fragment: Fragment, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0, 4 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> MessagingActivity.Launcher.showMessagingActivity(fragment.requireContext(), 0)
        }
    }
}

class ConversationListItemAction(private val fragment: Fragment, @Suppress("UNUSED_PARAMETER") action: Int) : (String) -> Unit {
    override fun invoke(conversationId: String) {
        MessagingActivity.Launcher.showMessagingActivity(fragment.requireContext(), 0)
    }
}
