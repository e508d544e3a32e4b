// Stand-ins for the support-chat SDK's conversation activity and proactive message models (the SDK
// is not served): an activity on a conversation (read, typing, update) with its author's role and
// time, and a proactive message's campaign.
package app.conversation.model

import java.util.Date

data class ConversationUpdate(
    val conversationId: String,
    val activityType: ConversationRoutingStatus,
    val role: AuthorType? = null,
    val timestamp: Double? = null,
    val lastRead: Date? = null,
)

data class ProactiveMessage(val id: Int, val campaignId: String?, val text: String? = null)
