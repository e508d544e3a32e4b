// Stand-in for the support-chat SDK's message list view (the SDK is not served): a frame the
// program scrolls against (its measured height) and marks through z.
package zendesk.messaging.android.internal.conversationscreen.messagelog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MessageLogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    @JvmField
    var z: Boolean = false
}
