// Stand-in for the support-chat SDK's conversation list screen (the SDK is not served): one row
// for the in-memory conversation, opening the messaging screen. The program's BackPressCallback
// (kind 5) sends the reset event when h is set and finishes the activity.
package zendesk.messaging.android.internal.conversationslistscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import zendesk.messaging.android.internal.messagingscreen.SupportConversation

class ConversationListFragment : Fragment() {
    /** Set when leaving the list must send the conversation reset event. */
    @JvmField
    var h: Boolean = false

    val conversationsListScreenViewModel = ConversationsListScreenViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = SupportConversation.messages().lastOrNull()?.text ?: "Support"
            setOnClickListener { MessagingActivity.Launcher.showMessagingActivity(context, 0) }
        }
}
