package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Who wrote a message: the app's user or the business; [value] is the wire value. */
@Serializable
enum class AuthorType(val value: String) {
    @SerialName("user") USER("user"),
    @SerialName("business") BUSINESS("business"),
}
