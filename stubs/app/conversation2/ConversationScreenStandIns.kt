// Stand-ins for the support-chat SDK's conversation-screen state and events (the SDK is not served),
// with only the members app.conversation2.ConversationViewModel and ConversationFlowCollector use.
// Events share the base of the screen's events, app.chat.util.AnalyticsConfigMapper, as
// FormFocusChanged does.
package app.conversation2

import app.banner.WaitTimeBannerState
import app.chat.util.AnalyticsConfigMapper
import app.model.Conversation
import app.ui.LoadMoreStatus
import app.ui.UploadFile

/** The conversation screen's state. */
data class ConversationState(
    val messagingTheme: Any? = null,
    val title: String = "",
    val description: String = "",
    val toolbarImageUrl: String? = null,
    val attachmentsEnabled: Boolean = false,
    val initialLoad: Boolean = false,
    val blockChatInput: Boolean = false,
    val loadStatus: ConversationLoadStatus? = null,
    val currentUserId: String? = null,
    val messageLog: List<Any> = emptyList(),
    val conversation: Conversation? = null,
    val composerText: String? = null,
    val showDeniedPermission: Boolean = false,
    val replyRestricted: Boolean = false,
    val isAttachmentMenuOpen: Boolean = false,
    val subtitle: String? = null,
    val typingUser: Any? = null,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.NONE,
    val scrollToBottom: Boolean = false,
    val showPostbackErrorBanner: Boolean = false,
    val waitTimeBannerState: WaitTimeBannerState = WaitTimeBannerState.Hidden,
)

enum class ConversationLoadStatus { LOADING, SUCCESS, FAILED }

/** A one-off effect the screen consumes. */
open class ConversationEffect

/** The screen's listener on the conversation kit (kind picks the original listener); viewModel is
 * the screen's ConversationViewModel, which reloads its conversation when the kit reports a change. */
class ConnectionListener(val viewModel: Any, val kind: Int) {
    fun onConversationChanged() {
        if (kind == 0) (viewModel as ConversationViewModel).setLoadingState(false)
    }
}

/** A proactive message's referral reached the open conversation; only its type is read. */
class ProactiveReferralEvent

/** The typing events of the open conversation. */
class ConversationTypingEvents

enum class PostbackStatus { LOADING }

class RetrySendMessage(val conversationId: String) : AnalyticsConfigMapper()
class UploadFiles(val uploadFiles: List<UploadFile>, val conversationId: String) : AnalyticsConfigMapper()
class PersistComposerText(val conversationId: String) : AnalyticsConfigMapper()
class ClearNewMessagesDivider : AnalyticsConfigMapper()
class UpdateAttachmentMenuOpen(val isOpen: Boolean) : AnalyticsConfigMapper()
class HideDeniedPermission : AnalyticsConfigMapper()
class ShowDeniedPermission : AnalyticsConfigMapper()
class SendTypingActivity(val conversationId: String, val activity: Any?) : AnalyticsConfigMapper()
class LoadMoreMessages(val conversationId: String, val beforeTimestamp: Double) : AnalyticsConfigMapper()
class RetryLoadConversation : AnalyticsConfigMapper()
class ScrollToBottomHandled : AnalyticsConfigMapper()
class DismissPostbackErrorBanner : AnalyticsConfigMapper()
class ConversationResumed(val conversationId: String?) : AnalyticsConfigMapper()
class ConversationPaused(val conversationId: String?) : AnalyticsConfigMapper()
class DismissWaitTimeBanner : AnalyticsConfigMapper()

/** One answered field of a submitted form. */
class ClientResponseField
