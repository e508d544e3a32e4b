// Stand-in for the support-chat SDK's message receipt view (the SDK is not served): a row with a
// status label and the receipt icon c. Its rendering e holds the state a with the receipt state b.
package zendesk.ui.android.conversation.receipt

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import receipt.ReceiptState

class MessageReceiptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /** The receipt's state: its receipt state b and its label text. */
    data class State(@JvmField val b: ReceiptState, @JvmField val text: String)

    /** What the view shows. */
    data class Rendering(@JvmField val a: State)

    companion object {
        /** How long the receipt icon takes to fade in, in milliseconds. */
        @JvmField
        val f: Int = 300
    }

    private val label = TextView(context)

    /** The receipt icon. */
    @JvmField
    val c: View = ImageView(context)

    @JvmField
    var e: Rendering = Rendering(State(ReceiptState.OUTBOUND_SENT, ""))

    init {
        orientation = HORIZONTAL
        addView(label)
        addView(c)
    }

    /** Shows the current state: the label, and the icon only once the message is no longer sending. */
    fun b() {
        label.text = e.a.text
        c.visibility = if (e.a.b == ReceiptState.OUTBOUND_SENDING) View.INVISIBLE else View.VISIBLE
    }
}
