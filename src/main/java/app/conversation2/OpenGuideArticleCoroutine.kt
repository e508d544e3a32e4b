/*
 * Shows a guide article either in the app, inside a bottom sheet owned by the child fragment
 * manager, or through an external activity that handles ACTION_VIEW for the URL. For the in-app
 * path, an event send is first launched on the view model's scope without waiting for it. The
 * sheet then opens only if neither a conversation extension sheet nor another article sheet is
 * already showing.
 */
package app.conversation2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import messaging.SenderType
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerBottomSheetFragment

/**
 * Opens the guide article in a bottom sheet when the guide kit can show it in the app, otherwise
 * starts an activity that can view the given [guideArticleUrl].
 */
private suspend fun ConversationFragment.openGuideArticle(
    guideArticleUrl: String,
    senderType: SenderType,
) {
    if (guideKit.canShowInApp(guideArticleUrl)) {
        j?.let { viewModel ->
            viewModel.viewModelScope.launch { viewModel.sendEvent(senderType) }
        }
        // Checking both tags keeps at most one such sheet open; a second tap while one is shown
        // does nothing.
        if (
            childFragmentManager.findFragmentByTag("ConversationExtensionBottomSheetFragment") == null &&
            childFragmentManager.findFragmentByTag("GuideArticleViewerBottomSheetFragment") == null
        ) {
            val articleCredentials = credentials
            // The sheet receives the URL and credentials through its arguments bundle under the
            // keys below.
            k = GuideArticleViewerBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("GuideArticleViewerBottomSheetFragment.ARG_GUIDE_ARTICLE_URL", guideArticleUrl)
                    putString("GuideArticleViewerBottomSheetFragment.ARG_CREDENTIALS", articleCredentials)
                }
            }.apply { isCancelable = false }
            k?.show(
                childFragmentManager,
                "GuideArticleViewerBottomSheetFragment",
            )
        }
    } else {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(guideArticleUrl))
        // If no installed app can handle the URL, nothing happens, and startActivity is not
        // reached.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }
}
