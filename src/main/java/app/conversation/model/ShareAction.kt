/*
 * Defines a share button action, serialized under the share tag, whose identity is its id together
 * with its metadata map.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("share")
class ShareAction(
    val id: String,
    val metadata: Map<String, String> = mapOf()
) : ButtonSource(ActionType.SHARE) {
    /**
     * The id doubles as the button's display title.
     */
    override fun title(): String {
        return id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareAction) return false

        if (id != other.id) return false
        if (metadata != other.metadata) return false

        return true
    }

    /**
     * Combines the id and metadata hashes with the multiplier 31, using the same fields as equals
     * so equal actions hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + metadata.hashCode()
        return result
    }

    override fun toString(): String {
        return "Share(id=$id, metadata=$metadata)"
    }
}
