// Stand-in for the support-chat SDK's text cell (the SDK is not served): a frame holding the text
// view c and the rendering b, whose callback a receives the text.
package zendesk.ui.android.conversation.textcell

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

class TextCellView(context: Context) : FrameLayout(context) {
    @JvmField
    val c: TextView = TextView(context)

    @JvmField
    var b: Rendering = Rendering()

    /** The cell's rendering: a receives the cell's text. */
    class Rendering(@JvmField val a: (String) -> Unit = {})

    init {
        addView(c)
    }
}
