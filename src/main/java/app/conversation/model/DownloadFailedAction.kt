/*
 * Represents a failed download as a response envelope tagged download_failed, carrying a constant
 * id.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("download_failed")
class DownloadFailedAction : ResponseEnvelope(StatusType.DOWNLOAD_FAILED) {
    /**
     * Because the id is fixed, any two instances are equal and share one hash code.
     */
    val id: String = "DOWNLOAD_FAILED"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadFailedAction) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "DownloadFailed(id=$id)"
    }
}
