package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Who a message came from; [SenderResolver.fromValue] reads it from its wire value. */
@Serializable
enum class SourceType(val value: String) {
    @SerialName("user") USER("user"),
    @SerialName("bot") BOT("bot"),
}
