// Stand-ins for the support-chat SDK's help-article viewer component (the SDK is not served): its
// rendering (state and the callbacks of its menu, links and attachments), rebuilt through
// toBuilder, and the view that draws it: a menu (Back while there is history, Reload, Close), the
// article's title and text (or its loading status) and its attachments. It builds its views in code.
package articleviewer

import android.content.Context
import android.text.Html
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import articlecontent.ArticleData
import articlecontent.ArticleLoadingStatus
import articlemenu.ArticleViewerMenuItem
import attachments.ArticleAttachment

data class ArticleViewerState(
    val articleData: ArticleData? = null,
    val status: ArticleLoadingStatus = ArticleLoadingStatus.IDLE,
    val iconColor: Int = 0,
    val toolbarColor: Int = 0,
    val backgroundColor: Int = 0,
    val progressColor: Int = 0,
    val buttonTextColor: Int = 0,
    val textColor: Int = 0,
    val canGoBack: Boolean = false,
    val attachments: List<ArticleAttachment> = emptyList(),
    val dividerColor: Int = 0,
    val attachmentBackgroundColor: Int = 0,
)

class ArticleViewerRendering(
    val state: ArticleViewerState = ArticleViewerState(),
    val onMenuItemClicked: (ArticleViewerMenuItem) -> Unit = {},
    val shouldOverrideUrl: (String?) -> Boolean = { false },
    val onAttachmentItemClicked: (ArticleAttachment) -> Unit = {},
) {
    fun toBuilder() = Builder(this)

    class Builder(rendering: ArticleViewerRendering) {
        private var state = rendering.state
        private var onMenuItemClicked = rendering.onMenuItemClicked
        private var shouldOverrideUrl = rendering.shouldOverrideUrl
        private var onAttachmentItemClicked = rendering.onAttachmentItemClicked

        fun state(update: (ArticleViewerState) -> ArticleViewerState) = apply { state = update(state) }

        fun onMenuItemClicked(handler: (ArticleViewerMenuItem) -> Unit) = apply { onMenuItemClicked = handler }

        fun shouldOverrideUrl(handler: (String?) -> Boolean) = apply { shouldOverrideUrl = handler }

        fun onAttachmentItemClicked(handler: (ArticleAttachment) -> Unit) = apply { onAttachmentItemClicked = handler }

        fun build() = ArticleViewerRendering(state, onMenuItemClicked, shouldOverrideUrl, onAttachmentItemClicked)
    }
}

class ArticleViewerView(context: Context) : LinearLayout(context) {
    var rendering = ArticleViewerRendering()
        private set
    private val menu = LinearLayout(context)
    private val title = TextView(context)
    private val body = TextView(context)
    private val attachments = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(menu)
        addView(title)
        addView(body)
        addView(attachments)
    }

    fun render(update: (ArticleViewerRendering) -> ArticleViewerRendering) {
        rendering = update(rendering)
        val state = rendering.state
        menu.removeAllViews()
        if (state.canGoBack) menu.addView(button("Back", ArticleViewerMenuItem.REFRESH))
        menu.addView(button("Reload", ArticleViewerMenuItem.RELOAD))
        menu.addView(button("Close", ArticleViewerMenuItem.CLOSE))
        title.text = when (state.status) {
            ArticleLoadingStatus.SUCCESS -> state.articleData?.title.orEmpty()
            ArticleLoadingStatus.FAILED -> "The article could not be loaded"
            else -> "Loading…"
        }
        body.text = if (state.status == ArticleLoadingStatus.SUCCESS) {
            Html.fromHtml(state.articleData?.body.orEmpty(), Html.FROM_HTML_MODE_COMPACT).toString().trim()
        } else ""
        attachments.removeAllViews()
        state.attachments.forEach { attachment ->
            attachments.addView(TextView(context).apply {
                text = attachment.name
                setOnClickListener { rendering.onAttachmentItemClicked(attachment) }
            })
        }
    }

    private fun button(label: String, item: ArticleViewerMenuItem) = Button(context).apply {
        text = label
        setOnClickListener { rendering.onMenuItemClicked(item) }
    }
}
