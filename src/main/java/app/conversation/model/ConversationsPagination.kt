package app.conversation.model

import kotlinx.serialization.Serializable

/**
 * Includes a list of conversations and indicate if more items are available for paging.
 */
@Serializable
public class ConversationsPagination internal constructor(
    /**
     * A paged list of conversations.
     */
    public val conversations: List<Conversation>,

    /**
     * `true` indicates more conversations are available.
     */
    public val hasMore: Boolean,
) {

    /**
     * Two pages are equal when their conversation lists hold equal items in the same order and
     * their hasMore flags match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ConversationsPagination) return false

        if (conversations != other.conversations) return false
        if (hasMore != other.hasMore) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal pages always hash alike.
     */
    override fun hashCode(): Int {
        var result = conversations.hashCode()

        result = 31 * result + hasMore.hashCode()

        return result
    }

    override fun toString(): String {
        return "ConversationsPagination(conversations=$conversations, hasMore=$hasMore)"
    }
}
