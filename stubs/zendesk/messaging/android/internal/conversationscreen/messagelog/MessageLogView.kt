// Stand-in for the support-chat SDK's message list view (the SDK is not served): a frame holding
// the message list r and its layout manager w, which the program scrolls against (its measured
// height, smooth scrolls to a message) and marks through z; v.o is the rendered state (a the entries,
// b whether to force a scroll, d whether announcements are on, e whether the newest entry is
// unread, colors the theme's action colours), v.k runs after a scroll to the newest message, and
// h announces an entry.
package zendesk.messaging.android.internal.conversationscreen.messagelog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MessageLogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    @JvmField
    var z: Boolean = false

    /** The message list. */
    @JvmField
    val r: RecyclerView = RecyclerView(context)

    /** The message list's layout manager. */
    @JvmField
    var w: LinearLayoutManager? = LinearLayoutManager(context)

    /** The rendering: o its state, k the action run once the list was scrolled to its newest message. */
    class Rendering {
        @JvmField
        var o = State()

        @JvmField
        var k: () -> Unit = {}
    }

    class State(
        @JvmField val a: List<Any?> = emptyList(),
        @JvmField val b: Boolean = false,
        @JvmField val d: Boolean = false,
        @JvmField val e: Boolean = false,
        @JvmField val colors: Colors = Colors(),
    )

    /** The messaging theme's action colour and the colour drawn on it; null for the default. */
    class Colors(
        @JvmField val actionColor: Int? = null,
        @JvmField val onActionColor: Int? = null,
    )

    @JvmField
    val v = Rendering()

    /** Announces the string resource filled with the author's name and the text. */
    fun h(stringRes: Int, name: String?, text: String) {
        androidx.core.view.ViewCompat.setStateDescription(r, context.getString(stringRes, name, text))
    }

    init {
        r.layoutManager = w
        addView(r, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The view's companion, B as the program reads it. */
    companion object B
}
