// Stand-in for the support-chat SDK's conversation list screen (the SDK is not served): the user's
// conversations from the conversation kit stand-in (the tree's UserActionProcessor lists them from
// the server), newest first, each with its last message; a row opens that conversation and "New
// conversation" starts one. The program's BackPressCallback (kind 5) is its back handler: it sends
// the reset event when h is set and finishes the activity. It builds its views in code.
package zendesk.messaging.android.internal.conversationslistscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.conversation.model.Message
import app.conversation.model.TextMessage
import app.repository.SupportConversationKit
import kotlinx.coroutines.launch
import navigation.BackPressCallback
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

class ConversationListFragment : Fragment() {
    /** Set when leaving the list must send the conversation reset event. */
    @JvmField
    var h: Boolean = false

    val conversationsListScreenViewModel = ConversationsListScreenViewModel()
    private lateinit var rows: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 5))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val newConversation = Button(context).apply { text = "New conversation" }
        newConversation.setOnClickListener { (activity as? MessagingActivity)?.showConversation(null, true) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "Conversations" })
            addView(ScrollView(context).apply { addView(rows) }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(newConversation)
        }
    }

    override fun onResume() {
        super.onResume()
        val kit = SupportConversationKit.get(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            val conversations = runCatching { kit.conversations() }.getOrDefault(emptyList())
            rows.removeAllViews()
            conversations.forEach { conversation ->
                val last = (conversation.messages.lastOrNull() as? Message)?.content as? TextMessage
                rows.addView(TextView(requireContext()).apply {
                    text = last?.text ?: "No messages yet"
                    setOnClickListener { (activity as? MessagingActivity)?.showConversation(conversation.id, false) }
                })
            }
        }
    }
}
