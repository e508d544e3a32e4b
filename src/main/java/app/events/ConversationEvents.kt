/*
 * Builds conversation analytics events and hands each one to the injected dispatchEvent callback.
 * On construction the instance registers itself with the conversation kit, wrapped in a listener
 * adapter. Each send method stamps its event with a fresh random UUID and the current time
 * converted by EventTimes, then dispatches it at once.
 */
package app.events

import app.conversation2.ConversationListenerAdapter
import app.repository.ConversationKit as ConversationApi
import app.events.EventTimes as TimeUtils
import conversation.ArticleClicked
import conversation.ArticleClickedDetails
import conversation.ConversationExtensionOpened
import conversation.ConversationExtensionOpenedDetails
import conversation.ConversationStarted
import conversation.MessagingClosed
import conversation.MessagingOpened
import conversation.ProactiveMessageDisplayed
import conversation.ProactiveMessageDisplayedDetails
import java.util.Date
import java.util.UUID

class ConversationEvents(
    private val dispatchEvent: (Any) -> Unit,
    conversationKit: ConversationApi
) {
    init {
        // This runs once per construction, so each new instance adds another listener to the kit.
        conversationKit.addListener(ConversationListenerAdapter(this, 4))
    }

    /**
     * Emits an ArticleClicked event with the given article id and title.
     */
    fun sendTextMessage(articleId: Long, articleTitle: String) {
        val id = UUID.randomUUID().toString()
        val time = TimeUtils.toTimestamp(Date())
        dispatchEvent(ArticleClicked(id, time, ArticleClickedDetails(articleId, articleTitle)))
    }

    /**
     * Emits ConversationExtensionOpened carrying only the conversation id and action.
     */
    fun sendUrlMessage(articleId: Long, conversationId: String, action: String) {
        val id = UUID.randomUUID().toString()
        val time = TimeUtils.toTimestamp(Date())
        dispatchEvent(
            ConversationExtensionOpened(id, time, ConversationExtensionOpenedDetails(conversationId, action))
        )
    }

    /**
     * Emits a ConversationStarted event tied to the given conversation id.
     */
    fun sendConversationClosed(conversationId: String) {
        val time = TimeUtils.toTimestamp(Date())
        val id = UUID.randomUUID().toString()
        dispatchEvent(ConversationStarted(id, conversationId, time))
    }

    /**
     * Emits MessagingClosed, which carries nothing beyond id and time.
     */
    fun sendConversationReset() {
        val id = UUID.randomUUID().toString()
        val time = TimeUtils.toTimestamp(Date())
        dispatchEvent(MessagingClosed(id, time))
    }

    /**
     * Emits MessagingOpened, which carries only id and time.
     */
    fun sendConversationStarted() {
        val id = UUID.randomUUID().toString()
        val time = TimeUtils.toTimestamp(Date())
        dispatchEvent(MessagingOpened(id, time))
    }

    /**
     * Emits ProactiveMessageDisplayed with the message and campaign ids.
     */
    fun sendCampaignEvent(proactiveMessageId: Int, campaignId: String) {
        val id = UUID.randomUUID().toString()
        val time = TimeUtils.toTimestamp(Date())
        dispatchEvent(
            ProactiveMessageDisplayed(id, time, ProactiveMessageDisplayedDetails(proactiveMessageId, campaignId))
        )
    }
}
