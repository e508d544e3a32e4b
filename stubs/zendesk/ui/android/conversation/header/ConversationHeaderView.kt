// Stand-in for the support-chat SDK's conversation header (the SDK is not served): a frame holding
// its rendering; a applies an update to it.
package zendesk.ui.android.conversation.header

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import conversation.model.ConversationHeaderRendering

class ConversationHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var rendering: ConversationHeaderRendering = ConversationHeaderRendering(ConversationHeaderRendering.Builder())

    fun a(renderingUpdate: (Any?) -> Any?) {
        rendering = renderingUpdate(rendering) as ConversationHeaderRendering
    }
}
