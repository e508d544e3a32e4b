/*
 * Builds the rendering function for the loaded state. It copies the loaded article, the back flag
 * and the attachments into the viewer state, maps theme colors onto it and sets the fragment's
 * menu, link and attachment handlers.
 */
package dorvenex

import android.net.Uri
import articlecontent.ArticleData
import articlecontent.ArticleLoadingStatus
import articleviewer.ArticleViewerRendering
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerBottomSheetFragment

/**
 * Passes a loaded article along to the view, and sets the click listeners of the viewer.
 */
internal fun loadedArticleRenderer(
    fragment: GuideArticleViewerBottomSheetFragment,
    loadedState: LoadedState
): (ArticleViewerRendering) -> ArticleViewerRendering = { articleViewerRendering ->
    articleViewerRendering.toBuilder()
        .state {
            val status = ArticleLoadingStatus.SUCCESS
            // Back is offered only when the history holds an earlier URL. After navigating from a
            // to b, urls is [a] and back is enabled.
            val canGoBack = loadedState.urls.isNotEmpty()
            val uri = Uri.parse(loadedState.url)
            // The fragment's baseUrl goes into ArticleData next to the parsed article URL, title
            // and body.
            val articleData = ArticleData(uri, loadedState.title, loadedState.body, fragment.baseUrl)
            val theme = loadedState.theme
            // The background color is reused for the toolbar, content and attachment backgrounds,
            // and the primary color for the icon and progress.
            it.copy(
                articleData = articleData,
                status = status,
                iconColor = theme.primaryColor,
                toolbarColor = theme.backgroundColor,
                backgroundColor = theme.backgroundColor,
                progressColor = theme.primaryColor,
                buttonTextColor = theme.onPrimaryColor,
                textColor = theme.onBackgroundColor,
                canGoBack = canGoBack,
                attachments = loadedState.attachments,
                dividerColor = theme.outlineColor,
                attachmentBackgroundColor = theme.backgroundColor
            )
        }
        .onMenuItemClicked(fragment.onMenuItemClicked)
        .shouldOverrideUrl(fragment.shouldOverrideUrl)
        .onAttachmentItemClicked(fragment.onAttachmentItemClicked)
        .build()
}
