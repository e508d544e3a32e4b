/*
 * Models a carousel message component that holds a list of component views, a source type and a
 * nullable chat-input flag. Its equality, hash and string form cover exactly those three fields.
 */
package app.conversation.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Display a scrollable list of message views.
 */
@Serializable
@SerialName("carousel")
public class Carousel internal constructor(
    /**
     * Message views to scroll through.
     */
    public val items: List<ComponentBase>,

    public val sourceType: SourceType = SourceType.BOT,

    val blockChatInput: Boolean? = false,
) : ComponentBase(MessageType.CAROUSEL) {
    /**
     * Reports blockChatInput as the required flag, so it is false by default and null only when
     * built or decoded with null.
     */
    override fun getRequired(): Boolean? = blockChatInput

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Carousel) return false

        if (items != other.items) return false
        if (sourceType != other.sourceType) return false
        if (blockChatInput != other.blockChatInput) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()

        result = 31 * result + sourceType.hashCode()
        // A null blockChatInput hashes as 0, keeping hashCode consistent with equals, which treats
        // two nulls as equal.
        result = 31 * result + (blockChatInput?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "Carousel(items=$items, sourceType=$sourceType, blockChatInput=$blockChatInput)"
    }
}
