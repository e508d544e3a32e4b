// Stand-ins for the support-chat SDK's help-article viewer states and effects (the SDK is not
// served), and the two loading steps of the tree's GuideArticleViewModel that the tree calls but
// does not hold: loading an article through the help-centre kit (its text on success, a failed
// state otherwise; a result for an address the viewer has left is dropped) and, when there is no
// article left to go back to, closing the viewer. Each state carries the history (urls), the
// address shown and the theme.
package dorvenex

import attachments.ArticleAttachment
import kotlinx.coroutines.flow.update
import theme.MessagingTheme

internal sealed class ArticleViewState(val urls: List<String>, val url: String, val theme: MessagingTheme) {
    abstract fun copy(urls: List<String> = this.urls, url: String = this.url, theme: MessagingTheme = this.theme): ArticleViewState
}

internal class LoadingState(urls: List<String>, url: String, theme: MessagingTheme) : ArticleViewState(urls, url, theme) {
    override fun copy(urls: List<String>, url: String, theme: MessagingTheme) = LoadingState(urls, url, theme)
}

internal class NavigatingState(urls: List<String>, url: String, theme: MessagingTheme) : ArticleViewState(urls, url, theme) {
    override fun copy(urls: List<String>, url: String, theme: MessagingTheme) = NavigatingState(urls, url, theme)
}

internal class LoadedState(
    urls: List<String>,
    url: String,
    theme: MessagingTheme,
    val title: String?,
    val body: String?,
    val attachments: List<ArticleAttachment>,
) : ArticleViewState(urls, url, theme) {
    override fun copy(urls: List<String>, url: String, theme: MessagingTheme) = LoadedState(urls, url, theme, title, body, attachments)
}

internal class FailedState(urls: List<String>, url: String, theme: MessagingTheme) : ArticleViewState(urls, url, theme) {
    override fun copy(urls: List<String>, url: String, theme: MessagingTheme) = FailedState(urls, url, theme)
}

/** What the viewer asks of its screen: open an address outside, reload the page, close. */
internal sealed interface ArticleEvent

internal data class OpenUrl(val url: String) : ArticleEvent

internal data class ReloadUrl(val url: String) : ArticleEvent

internal object CloseViewer : ArticleEvent

internal suspend fun GuideArticleViewModel.loadArticleContent(event: LoadArticle, forceReload: Boolean) {
    val article = runCatching { guideKit.getArticle(event.url, forceReload) }
    stateFlow.update { state ->
        if (state.url != event.url) state
        else article.fold(
            { LoadedState(state.urls, state.url, state.theme, it.title, it.htmlBody, it.attachments.map { file -> ArticleAttachment(file.id, file.fileName, file.contentUrl, file.size) }) },
            { FailedState(state.urls, state.url, state.theme) },
        )
    }
}

internal suspend fun GuideArticleViewModel.handleMissingArticle() = eventFlow.send(CloseViewer)
