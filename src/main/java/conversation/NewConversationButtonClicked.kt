package conversation

/**
 * When the new conversation button is clicked.
 *
 * @param id The unique identifier for the event.
 * @param timestamp The timestamp of the time the event was published.
 * @param data The details of the event.
 */
internal data class NewConversationButtonClicked(
    val id: String,
    val timestamp: Long,
    val data: NewConversationButtonClickedDetails,
) : PlaybackSource()
