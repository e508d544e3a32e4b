package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Kind of a form field; each [ValueSource] subclass carries one. */
@Serializable
enum class ContentType {
    @SerialName("text") TEXT,
    @SerialName("email") EMAIL,
    @SerialName("select") SELECT,
}
