// Stand-ins for the support-chat SDK's helpers of the conversation screen (the SDK is not served),
// as the screen hands them to the tree's app.conversation2.ConversationViewModel: the message log's
// rows (author and text of each message, oldest first), the screen's resumes, the title and no
// "new messages" divider or wait-time banner.
package zendesk.messaging.android.internal.conversationscreen

import app.banner.WaitTimeBannerState
import app.conversation2.ConversationEffect
import app.divider.NewMessageDividerHandler
import app.messagelog.ConversationLogEntryMapper
import app.messaging.conversation.ConversationTitleProvider
import app.messaging.conversation.UploadFileResourceProvider
import app.model.Conversation
import app.model.FileContent
import app.model.TextContent
import app.repository.ConversationKit
import app.screen.ConversationScreenTracker
import app.ui.LoadMoreStatus
import app.waittime.WaitTimeBannerService
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

/** One row of the message log. */
data class MessageLogRow(val fromUser: Boolean, val author: String?, val text: String)

internal object MessageLogRows : ConversationLogEntryMapper {
    override fun map(conversation: Conversation, newMessagesDividerDate: Date?, typingUser: Any?, loadMoreStatus: LoadMoreStatus, currentUserId: String?): List<Any> =
        conversation.messages.map { message ->
            val text = when (val content = message.content) {
                is TextContent -> content.text
                is FileContent -> "[file]"
                else -> content.toString()
            }
            MessageLogRow(message.isAuthoredBy(conversation.myself), message.author.name, text)
        }
}

internal object NoNewMessagesDivider : NewMessageDividerHandler {
    override fun getNewMessagesDividerDate(conversationId: String): Date? = null

    override suspend fun updateNewMessagesDividerDate(conversation: Conversation) = Unit

    override suspend fun clear() = Unit
}

internal class ScreenResumes : ConversationScreenTracker {
    override val onScreenResumed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}

internal object ConversationTitles : ConversationTitleProvider {
    override fun getConversationTitle(displayName: String?, lastUpdatedAt: Double?, fallbackTitle: String): String = displayName ?: fallbackTitle

    override fun formatTimestamp(stringRes: Int, timestamp: Double, relative: Boolean): String? = null
}

internal object UploadFileResources : UploadFileResourceProvider

internal class NoWaitTimeBanner(override val conversationKit: ConversationKit) : WaitTimeBannerService {
    override val proactiveWaitTimeFlow: Flow<ConversationEffect> = emptyFlow()
    override var activeConversationId: String? = null
    override var waitTimeSeconds: Int = 0
    override val bannerState = MutableStateFlow<WaitTimeBannerState>(WaitTimeBannerState.Hidden)
    override val eventListener: Any = Unit

    override fun dismissBanner() = Unit

    override fun isSyncEnabled(): Boolean = false
}
