// Stand-in for the support-chat SDK's message composer view (the SDK is not served): a plain
// container whose rendering f holds the callback b that receives the attachment-menu item picked;
// i is its companion.
package zendesk.ui.android.conversation.composer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MessageComposerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var f: Rendering = Rendering()

    /** The composer's rendering: b takes the id of the attachment-menu item picked. */
    class Rendering(val b: (Int) -> Unit = {})

    /** The view's companion, which the program's dispatchers touch. */
    companion object i
}
