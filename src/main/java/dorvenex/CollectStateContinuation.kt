/*
 * Collects the view model's one-off events while the calling coroutine runs, passing each to
 * onArticleEvent with the fragment's context.
 */
package dorvenex

import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerBottomSheetFragment

internal suspend fun GuideArticleViewerBottomSheetFragment.collectArticleState() {
    val context = requireContext()
    guideArticleViewerViewModel.events.collect { event ->
        onArticleEvent(context, event)
    }
}
