package conversation

/** A conversation notification was opened.
 *
 * @param id The unique identifier for the event.
 * @param timestamp The timestamp of the time the event was published.
 * @param data The details of the event.
 */
internal data class NotificationOpened(
    val id: String,
    val timestamp: Long,
    val data: NotificationOpenedDetails,
) : PlaybackSource()
