package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Kind of a message action; each [ButtonSource] subclass carries one. */
@Serializable
enum class ActionType {
    @SerialName("buy") BUY,
    @SerialName("link") LINK,
    @SerialName("locationRequest") LOCATION_REQUEST,
    @SerialName("postback") POSTBACK,
    @SerialName("reply") REPLY,
    @SerialName("share") SHARE,
    @SerialName("webview") WEBVIEW,
}
