package app.conversation.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Status of a message that is still pending.
 */
@Serializable
@SerialName("pending")
public class Pending : ResponseEnvelope(StatusType.PENDING) {

    /**
     * Id of the status, "PENDING" unless another value was deserialized.
     */
    public val id: String = "PENDING"

    /**
     * Equality and hash depend only on id, so state inherited from ResponseEnvelope plays no part
     * in comparing two pending statuses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Pending) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Pending(id=$id)"
    }
}
