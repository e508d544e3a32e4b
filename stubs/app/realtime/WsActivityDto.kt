// Stand-in for the support-chat SDK's realtime activity body (the SDK is not served): the activity
// type, its author's role, the agent and the conversation's last-message data.
package app.realtime

import kotlinx.serialization.Serializable

@Serializable
internal data class WsActivityDto(
    val type: String,
    val role: String? = null,
    val agentId: String? = null,
    val data: WsActivityDataDto = WsActivityDataDto(),
)

@Serializable
internal data class WsActivityDataDto(
    val lastMessage: String? = null,
    val lastMessageRole: String? = null,
    val lastRead: Double? = null,
    val lastMessageId: String? = null,
    val totalMessageCount: Int? = null,
    val messageSeqEnd: Int? = null,
)
