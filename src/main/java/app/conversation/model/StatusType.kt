package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Delivery state of a message; each [ResponseEnvelope] subclass carries one. */
@Serializable
enum class StatusType {
    @SerialName("pending") PENDING,
    @SerialName("sent") SENT,
    @SerialName("failed") FAILED,
    @SerialName("downloading") DOWNLOADING,
    @SerialName("download_failed") DOWNLOAD_FAILED,
}
