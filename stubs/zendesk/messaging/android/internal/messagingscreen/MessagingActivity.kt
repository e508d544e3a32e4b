// Stand-in for the support-chat SDK's messaging screen (not served): it opens the conversation
// screen (ConversationFragment) on the most recent conversation, or a new one when the user has
// none; the conversation screen leads to the conversation list (ConversationListFragment). It
// builds its views in code.
package zendesk.messaging.android.internal.messagingscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import zendesk.android.messaging.Messaging
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

class MessagingActivity : FragmentActivity() {
    private val container = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = container })
        if (savedInstanceState == null) {
            show(ConversationFragment(), false)
        }
    }

    /** Shows the conversation, or a new one when conversationId is null and newConversation is set. */
    fun showConversation(conversationId: String?, newConversation: Boolean) {
        show(ConversationFragment().apply {
            arguments = Bundle().apply {
                putString("ConversationFragment.ARG_CONVERSATION_ID", conversationId)
                putBoolean("ConversationFragment.ARG_SHOULD_START_DEFAULT_CONVERSATION", newConversation)
            }
        }, false)
    }

    fun showConversationList() = show(ConversationListFragment(), false)

    private fun show(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(container, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onResume() {
        super.onResume()
        v = true
    }

    override fun onPause() {
        v = false
        super.onPause()
    }

    companion object {
        /** Whether a messaging screen is in the foreground. */
        @JvmField
        var v: Boolean = false
    }

    /** The SDK's messaging entry: starts this screen. */
    object Launcher : Messaging {
        override fun showMessagingActivity(context: Context, intentFlags: Int) {
            context.startActivity(Intent(context, MessagingActivity::class.java).addFlags(intentFlags))
        }
    }
}
