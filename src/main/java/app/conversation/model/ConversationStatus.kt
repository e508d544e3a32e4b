/*
 * Activity state of a conversation, written as "active" or "idle", with the enum itself under a
 * fully qualified serial name.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.ConversationStatus")
enum class ConversationStatus {
    @SerialName("active") ACTIVE,
    @SerialName("idle") IDLE

}
