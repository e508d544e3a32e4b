// Stand-in for the support-chat SDK's text cell (the SDK is not served): a frame holding the text
// view c and the rendering b, whose callback a receives the text and whose state g holds the
// drop-down items d the long-click menu lists.
package zendesk.ui.android.conversation.textcell

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import app.view.ui.PopupMenuItem

class TextCellView(context: Context) : FrameLayout(context) {
    @JvmField
    val c: TextView = TextView(context)

    @JvmField
    var b: Rendering = Rendering()

    /** The cell's rendering: a receives the cell's text, g is the cell's state. */
    class Rendering(@JvmField val a: (String) -> Unit = {}, @JvmField val g: State = State())

    /** The cell's state: d, the drop-down items of the long-click menu (null: none). */
    class State(@JvmField val d: List<PopupMenuItem>? = null)

    init {
        addView(c)
    }
}
