// Stand-in for the support-chat SDK's messaging screen (not served): a plain screen with the
// in-memory conversation (SupportConversation), a text field and a send button. It needs no
// layout resources and makes no network calls.
package zendesk.messaging.android.internal.messagingscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import zendesk.android.messaging.Messaging

class MessagingActivity : ComponentActivity() {
    private lateinit var log: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { text = "Support" })
        log = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val scroll = ScrollView(this).apply { addView(log) }
        root.addView(scroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val input = EditText(this).apply { hint = "Type a message" }
        val send = Button(this).apply { text = "Send" }
        val bar = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        bar.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(send)
        root.addView(bar)
        setContentView(root)
        send.setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                SupportConversation.send(text)
                input.setText("")
                render()
            }
        }
        render()
    }

    private fun render() {
        log.removeAllViews()
        for (message in SupportConversation.messages()) {
            log.addView(TextView(this).apply { text = message.text })
        }
    }

    /** The SDK's messaging entry: starts this screen. */
    object Launcher : Messaging {
        override fun showMessagingActivity(context: Context, intentFlags: Int) {
            context.startActivity(Intent(context, MessagingActivity::class.java).addFlags(intentFlags))
        }
    }
}
