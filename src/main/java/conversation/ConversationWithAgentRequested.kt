package conversation

/**
 * When a conversation with an agent is requested.
 *
 * @param id The unique identifier for the event.
 * @param timestamp The timestamp of the time the event was published.
 * @param data The details of the event.
 */
internal data class ConversationWithAgentRequested(
    val id: String,
    val timestamp: Long,
    val data: ConversationWithAgentRequestedDetails,
) : PlaybackSource()
