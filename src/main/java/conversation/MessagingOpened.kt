package conversation

/**
 * When the messaging screen is opened.
 *
 * @param id The unique identifier for the event.
 * @param timestamp The timestamp of the time the event was published.
 */
internal data class MessagingOpened(
    val id: String,
    val timestamp: Long,
) : PlaybackSource()
