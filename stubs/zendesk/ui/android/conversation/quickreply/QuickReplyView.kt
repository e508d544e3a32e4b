// Stand-in for the support-chat SDK's quick-reply view (Zendesk messaging, not served): b the row
// of option views (Mq.e_2), d its rendering, whose a is told which option (Mq.a_2) was chosen.
package zendesk.ui.android.conversation.quickreply

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout

class QuickReplyView(context: Context) : FrameLayout(context) {
    @JvmField
    val b: LinearLayout = LinearLayout(context).also { addView(it) }

    @JvmField
    var d: Rendering = Rendering()

    class Rendering(@JvmField val a: ((Mq.a_2) -> Unit)? = null)
}
