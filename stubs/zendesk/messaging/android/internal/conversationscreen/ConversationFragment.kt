// Stand-in for the support-chat SDK's conversation screen (the SDK is not served): the tree's
// app.conversation2.ConversationViewModel over the conversation kit stand-in
// (app.repository.SupportConversationKit), shown as the conversation's title, its messages (the
// user's own marked "You") and a text field with a Send button; the view model sends the text. It
// builds its views in code; "Conversations" opens the conversation list, and a message's link to a
// help-centre article opens the article sheet. The program's
// BackPressCallback (kind 1) is its back handler: it disables itself and hands the open
// conversation's id (j's state) to C, which closes the screen.
package zendesk.messaging.android.internal.conversationscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import app.analytics.AnalyticsProcessor
import app.conversation2.ConversationState
import app.conversation2.ConversationTypingEvents
import app.conversation2.ConversationViewModel
import app.conversation2.MessageSource
import app.conversation2.SendTextMessage
import app.dispatch.MessagingEventDispatcher
import app.repository.SupportConversationKit
import app.settings.MessagingSettings
import kotlinx.coroutines.launch
import navigation.BackPressCallback
import app.config.AppConfig
import guidekit.GuideKit
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerBottomSheetFragment
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

class ConversationFragment : Fragment() {
    /** Back-button handler, given the open conversation's id: goes back from this screen. */
    @JvmField
    var C: (String?) -> Unit = { activity?.finish() }

    /** The screen's state holder, made in onCreate. */
    @JvmField
    var j: ConversationScreenViewModel? = null

    internal lateinit var viewModel: ConversationViewModel
    private val resumes = ScreenResumes()
    private lateinit var title: TextView
    private lateinit var log: LinearLayout
    private lateinit var input: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val kit = SupportConversationKit.get(requireContext())
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = ConversationViewModel(
                SETTINGS, MessageLogRows, NoNewMessagesDivider, extras.createSavedStateHandle(), resumes,
                kit.scope(), UploadFileResources, kit, ConversationTypingEvents(), ConversationTitles,
                NoWaitTimeBanner(kit), MessagingEventDispatcher {}, AnalyticsProcessor(),
            ) as T
        }
        viewModel = ViewModelProvider(this, factory)[ConversationViewModel::class.java]
        j = ConversationScreenViewModel()
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 1))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        title = TextView(context)
        log = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        input = EditText(context).apply { hint = "Type a message" }
        val send = Button(context).apply { text = "Send" }
        send.setOnClickListener {
            val text = input.text.toString().trim()
            val conversationId = viewModel.uiState.value.conversation?.id
            if (text.isNotEmpty() && conversationId != null) {
                viewModel.onEvent(SendTextMessage(text, null, emptyMap(), conversationId, MessageSource.INPUT_FIELD))
                input.setText("")
            }
        }
        val bar = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        bar.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(send)
        val list = Button(context).apply { text = "Conversations" }
        list.setOnClickListener { (activity as? MessagingActivity)?.showConversationList() }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(list)
            addView(ScrollView(context).apply { addView(log) }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render(it) }
            }
        }
    }

    /** Whether the screen has been shown once: the view model loads it as it is made. */
    private var shown = false

    /** The user comes back to the screen: the view model loads it again. */
    override fun onResume() {
        super.onResume()
        if (shown) resumes.onScreenResumed.tryEmit(Unit)
        shown = true
    }

    private fun render(state: ConversationState) {
        j?.stateFlow?.value = ConversationScreenViewModel.State(state.conversation)
        title.text = state.title
        log.removeAllViews()
        state.messageLog.filterIsInstance<MessageLogRow>().forEach { row ->
            log.addView(TextView(requireContext()).apply {
                text = if (row.fromUser) "You: ${row.text}" else "${row.author ?: "Support"}: ${row.text}"
                ARTICLE_LINK.find(row.text)?.value?.takeIf { guideKit.canShowInApp(it) }?.let { url -> setOnClickListener { openArticle(url) } }
            })
        }
    }

    /** Opens a help-centre article of a message in the article sheet, one sheet at a time. */
    private fun openArticle(url: String) {
        if (childFragmentManager.findFragmentByTag(ARTICLE_SHEET) != null) return
        GuideArticleViewerBottomSheetFragment().apply {
            arguments = Bundle().apply { putString(GuideArticleViewerBottomSheetFragment.ARG_GUIDE_ARTICLE_URL, url) }
        }.show(childFragmentManager, ARTICLE_SHEET)
    }

    private val guideKit = GuideKit(AppConfig.server)

    private companion object {
        const val ARTICLE_SHEET = "GuideArticleViewerBottomSheetFragment"
        val ARTICLE_LINK = Regex("https?://\\S+")
        val SETTINGS = MessagingSettings(title = "Support", isMultiConvoEnabled = true, canUserCreateMoreConversations = true)
    }
}
