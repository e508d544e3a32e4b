// Stand-in for the support-chat SDK's conversation-screen repository and conversation kit (the SDK
// is not served), with only the members app.conversation2.ConversationViewModel and
// app.events.ConversationEvents use; app.repository.SupportConversationKit implements both.
package app.repository

import action.ConversationKitResult
import app.conversation2.ConversationEffect
import app.conversation2.ConversationPaused
import app.conversation2.ConversationResumed
import app.conversation2.PersistComposerText
import app.conversation2.PostbackStatus
import app.conversation2.RetrySendMessage
import app.chat.util.AnalyticsConfigMapper
import app.messaging.screen.NavigationLogic
import app.model.Conversation
import app.model.Message
import kotlinx.coroutines.flow.Flow

/** The conversation kit: its event listeners and paged messages; addListener is addEventListener. */
interface ConversationKit {
    fun addEventListener(listener: Any)

    fun addListener(listener: Any) = addEventListener(listener)

    fun removeEventListener(listener: Any)

    suspend fun loadMoreMessages(conversationId: String, beforeTimestamp: Double): ConversationKitResult<Any?>
}

/** The notification the screen was opened from. */
class NotificationInfo(var notificationId: Int? = null, var proactiveNotificationId: Int? = null)

interface ConversationScreenRepository {
    val conversationKit: ConversationKit
    val notificationInfo: NotificationInfo
    var userAccessRevoked: Boolean
    val messages: Flow<List<Message>>
    val onSessionCloseEvent: Flow<ConversationEffect>
    val onSessionOpenEvent: Flow<Any?>
    val onRefreshConversationEvent: Flow<Any?>
    val onMarkLoadFailedEvent: Flow<Any?>

    fun observeConversation(conversationId: String): Flow<ConversationEffect>

    suspend fun sendMessage(message: Message, conversationId: String)

    suspend fun retrySendingMessage(event: RetrySendMessage, conversationId: String)

    suspend fun sendFormResponse(event: AnalyticsConfigMapper, conversationId: String)

    suspend fun persistComposerText(event: PersistComposerText, conversationId: String)

    suspend fun sendTypingActivity(conversationId: String, activity: Any?)

    suspend fun updatePostbackStatus(actionId: String, status: PostbackStatus, actionName: String)

    suspend fun sendPostback(event: AnalyticsConfigMapper, actionId: String)

    suspend fun onConversationResumed(event: ConversationResumed)

    suspend fun onConversationPaused(event: ConversationPaused)

    suspend fun getConversation(conversationId: String): Conversation

    suspend fun getOrCreateConversation(
        conversationId: String?,
        canUserCreateMoreConversations: Boolean,
        isMultiConvoEnabled: Boolean,
        navigationLogic: NavigationLogic?,
        shouldStartDefaultConversation: Boolean,
    ): Conversation

    suspend fun getComposerText(conversationId: String): String?

    suspend fun getCurrentUserId(): String?
}
