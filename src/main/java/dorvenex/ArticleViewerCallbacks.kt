/*
 * Factory functions that turn viewer clicks into view model events or fragment actions, plus the
 * renderer for the idle state. Each takes the fragment so the returned lambda can reach its view
 * model.
 */
package dorvenex

import articlecontent.ArticleLoadingStatus
import articlemenu.ArticleViewerMenuItem
import articleviewer.ArticleViewerRendering
import attachments.ArticleAttachment
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerBottomSheetFragment

internal fun attachmentClickHandler(fragment: GuideArticleViewerBottomSheetFragment): (ArticleAttachment) -> Unit = {
    fragment.guideArticleViewerViewModel.handleEvent(OpenAttachment(it))
}

internal fun menuItemClickHandler(fragment: GuideArticleViewerBottomSheetFragment): (ArticleViewerMenuItem) -> Unit = {
    when (it) {
        // Refresh makes the view model load the last URL of the history again, dropping it from
        // the history.
        ArticleViewerMenuItem.REFRESH -> fragment.guideArticleViewerViewModel.handleEvent(GuideArticleViewerEvent.Refresh)
        // Reload sends ReloadUrl with the current URL instead of loading content in place.
        ArticleViewerMenuItem.RELOAD -> fragment.guideArticleViewerViewModel.handleEvent(GuideArticleViewerEvent.Reload)
        ArticleViewerMenuItem.CLOSE -> fragment.dismiss()
    }
}

/**
 * A null URL is ignored; the handler answers true for every URL, null included.
 */
internal fun urlOverrideHandler(fragment: GuideArticleViewerBottomSheetFragment): (String?) -> Boolean = { url ->
    if (url != null) {
        fragment.guideArticleViewerViewModel.handleEvent(LoadArticle(url))
    }
    true
}

/**
 * Puts the article viewer back into the idle state and sets its click listeners.
 */
internal fun idleArticleRenderer(
    fragment: GuideArticleViewerBottomSheetFragment
): (ArticleViewerRendering) -> ArticleViewerRendering = { articleViewerRendering ->
    articleViewerRendering.toBuilder()
        .state {
            // All colors go to 0 and back is off. articleData and attachments keep their previous
            // values, and no attachment click handler is set.
            it.copy(
                status = ArticleLoadingStatus.IDLE,
                iconColor = 0,
                toolbarColor = 0,
                backgroundColor = 0,
                progressColor = 0,
                buttonTextColor = 0,
                textColor = 0,
                canGoBack = false,
                dividerColor = 0,
                attachmentBackgroundColor = 0
            )
        }
        .onMenuItemClicked(fragment.onMenuItemClicked)
        .shouldOverrideUrl(fragment.shouldOverrideUrl)
        .build()
}
