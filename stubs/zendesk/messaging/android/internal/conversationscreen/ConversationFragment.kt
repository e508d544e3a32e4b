// Stand-in for the support-chat SDK's conversation screen (the SDK is not served): a fragment
// showing the in-memory conversation (SupportConversationView). The program's BackPressCallback
// (kind 1) disables itself and hands the conversation id (j's state) to C.
package zendesk.messaging.android.internal.conversationscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import zendesk.messaging.android.internal.messagingscreen.SupportConversationView

class ConversationFragment : Fragment() {
    /** Back-button handler, given the open conversation's id: goes back from this screen. */
    @JvmField
    var C: (String?) -> Unit = { activity?.onBackPressedDispatcher?.onBackPressed() }

    /** The screen's state holder, made in onCreate. */
    @JvmField
    var j: ConversationScreenViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        j = ConversationScreenViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SupportConversationView(requireContext())
}
