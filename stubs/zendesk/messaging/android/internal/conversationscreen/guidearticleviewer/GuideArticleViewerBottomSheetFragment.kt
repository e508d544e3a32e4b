// Stand-in for the support-chat SDK's help-article sheet (the SDK is not served): the tree's
// dorvenex.GuideArticleViewModel over the help-centre kit stand-in (guidekit.GuideKit, the support
// server's help centre), drawn by the article viewer stand-in (articleviewer.ArticleViewerView)
// through the tree's renderers (idleArticleRenderer while loading or failed, loadedArticleRenderer
// once loaded) and handlers (m the menu, n the links, k the attachments). The article's address is
// the argument ARG_GUIDE_ARTICLE_URL. The program's BackPressCallback (kind 4) hands the back press
// to the view model.
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import android.content.Context
import androidx.activity.ComponentDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.config.AppConfig
import app.events.ConversationEvents
import app.repository.SupportConversationKit
import articlecontent.ArticleLoadingStatus
import articleviewer.ArticleViewerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dorvenex.ArticleEvent
import dorvenex.CloseViewer
import dorvenex.FailedState
import dorvenex.GuideArticleViewModel
import dorvenex.LoadArticle
import dorvenex.LoadedState
import dorvenex.OpenUrl
import dorvenex.ReloadUrl
import dorvenex.attachmentClickHandler
import dorvenex.collectArticleState
import dorvenex.idleArticleRenderer
import dorvenex.loadArticleContent
import dorvenex.loadedArticleRenderer
import dorvenex.menuItemClickHandler
import dorvenex.runArticleViewer
import dorvenex.urlOverrideHandler
import guidekit.GuideKit
import kotlinx.coroutines.launch
import navigation.BackPressCallback

class GuideArticleViewerBottomSheetFragment : BottomSheetDialogFragment() {
    internal lateinit var guideArticleViewerViewModel: GuideArticleViewModel

    /** The address the article's relative links resolve against. */
    val baseUrl: String get() = AppConfig.server

    internal val onMenuItemClicked = menuItemClickHandler(this)
    internal val shouldOverrideUrl = urlOverrideHandler(this)
    internal val onAttachmentItemClicked = attachmentClickHandler(this)

    /** The handlers as the program's renderers (CaseDispatchFunction 25, 26) read them. */
    val m: Any get() = onMenuItemClicked
    val n: Any get() = shouldOverrideUrl
    val k: Any get() = onAttachmentItemClicked

    private lateinit var viewer: ArticleViewerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val kit = SupportConversationKit.get(requireContext())
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GuideArticleViewModel(GuideKit(AppConfig.server), ConversationEvents({}, kit)) as T
        }
        guideArticleViewerViewModel = ViewModelProvider(this, factory)[GuideArticleViewModel::class.java]
        if (savedInstanceState == null) {
            arguments?.getString(ARG_GUIDE_ARTICLE_URL)?.let { guideArticleViewerViewModel.handleEvent(LoadArticle(it)) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ArticleViewerView(requireContext()).also { viewer = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressCallback(this, 4))
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { runArticleViewer() }
        }
        viewLifecycleOwner.lifecycleScope.launch { collectArticleState() }
    }

    /** Draws each state of the view model: loaded, or idle with its loading status. */
    internal suspend fun awaitArticle() {
        guideArticleViewerViewModel.state.collect { state ->
            when (state) {
                is LoadedState -> viewer.render(loadedArticleRenderer(this, state))
                else -> {
                    viewer.render(idleArticleRenderer(this))
                    val status = if (state is FailedState) ArticleLoadingStatus.FAILED else ArticleLoadingStatus.LOADING
                    viewer.render { it.toBuilder().state { current -> current.copy(status = status) }.build() }
                }
            }
        }
    }

    /** The view model's effects: an outside address opens in the browser, a reload reloads, close dismisses. */
    internal fun onArticleEvent(context: Context, event: ArticleEvent) {
        when (event) {
            is OpenUrl -> runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url))) }
            is ReloadUrl -> lifecycleScope.launch { guideArticleViewerViewModel.loadArticleContent(LoadArticle(event.url), true) }
            CloseViewer -> dismiss()
        }
    }

    companion object {
        const val ARG_GUIDE_ARTICLE_URL = "GuideArticleViewerBottomSheetFragment.ARG_GUIDE_ARTICLE_URL"
    }
}
