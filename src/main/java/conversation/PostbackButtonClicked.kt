package conversation

/**
 * When a postback action is tapped on a message with postback actions.
 *
 * @param id The unique identifier for the event.
 * @param timestamp The timestamp of the time the event was published.
 * @param data The details of the event.
 */
internal data class PostbackButtonClicked(
    val id: String,
    val timestamp: Long,
    val data: PostbackButtonClickedDetails,
) : PlaybackSource()
