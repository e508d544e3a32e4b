/*
 * Suspends until the fragment's awaitArticle call returns.
 */
package dorvenex

import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerBottomSheetFragment

internal suspend fun GuideArticleViewerBottomSheetFragment.runArticleViewer() {
    awaitArticle()
}
