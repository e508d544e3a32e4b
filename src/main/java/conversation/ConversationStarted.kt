package conversation

/**
 * When a conversation is started.
 *
 * @param id The unique identifier for the event.
 * @param conversationId The id of the started conversation.
 * @param timestamp The timestamp of the time the event was published.
 */
internal data class ConversationStarted(
    val id: String,
    val conversationId: String,
    val timestamp: Long,
) : PlaybackSource()
