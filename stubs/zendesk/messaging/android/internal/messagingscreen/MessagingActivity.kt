// Stand-in for the support-chat SDK's messaging screen (not served): a plain screen with the
// in-memory conversation (SupportConversationView). It needs no layout resources and makes no
// network calls.
package zendesk.messaging.android.internal.messagingscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import zendesk.android.messaging.Messaging

class MessagingActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SupportConversationView(this))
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
