// Stand-in for the support-chat SDK's message list view (the SDK is not served): a frame holding
// the message list r and its layout manager w, which the program scrolls against (its measured
// height, smooth scrolls to a message) and marks through z.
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

    init {
        r.layoutManager = w
        addView(r, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
