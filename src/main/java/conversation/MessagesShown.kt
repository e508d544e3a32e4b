package conversation

/**
 * When messages are shown in a conversation.
 *
 * @param id The unique identifier for the event.
 * @param conversationId The ID of the conversation the messages are in.
 * @param timestamp The timestamp of the time the event was published.
 * @param messages The messages included in this event.
 */
internal data class MessagesShown(
    val id: String,
    val conversationId: String,
    val timestamp: Long,
    val messages: List<ZendeskMessage>,
) : PlaybackSource()
