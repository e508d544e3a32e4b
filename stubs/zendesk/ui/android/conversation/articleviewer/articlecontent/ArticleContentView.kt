// Stand-in for the Zendesk UI article content view (support-chat SDK, not served): its scroll
// view, which DispatchRunnable's last id scrolls back to the top.
package zendesk.ui.android.conversation.articleviewer.articlecontent

import android.content.Context
import android.widget.FrameLayout
import android.widget.ScrollView

class ArticleContentView(context: Context) : FrameLayout(context) {
    @JvmField
    val v = ScrollView(context).also { addView(it) }
}
