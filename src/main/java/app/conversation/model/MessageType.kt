package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Kind of a message's content; each [ComponentBase] subclass carries one. */
@Serializable
enum class MessageType {
    @SerialName("text") TEXT,
    @SerialName("file") FILE,
    @SerialName("file_upload") FILE_UPLOAD,
    @SerialName("form") FORM,
    @SerialName("formResponse") FORM_RESPONSE,
    @SerialName("carousel") CAROUSEL,
    @SerialName("image") IMAGE,
    @SerialName("unsupported") UNSUPPORTED,
}
