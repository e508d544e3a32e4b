// Stand-in for the support-chat SDK's conversation view (the SDK is not served): the in-memory
// conversation (SupportConversation) as a list of texts, with a text field and a send button.
// It needs no layout resources and makes no network calls.
package zendesk.messaging.android.internal.messagingscreen

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

class SupportConversationView(context: Context) : LinearLayout(context) {
    private val log = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(TextView(context).apply { text = "Support" })
        val scroll = ScrollView(context).apply { addView(log) }
        addView(scroll, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val input = EditText(context).apply { hint = "Type a message" }
        val send = Button(context).apply { text = "Send" }
        val bar = LinearLayout(context).apply { orientation = HORIZONTAL }
        bar.addView(input, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(send)
        addView(bar)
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
            log.addView(TextView(context).apply { text = message.text })
        }
    }
}
