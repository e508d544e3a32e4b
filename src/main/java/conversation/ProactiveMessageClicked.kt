package conversation

/** When a proactive message is clicked by the user.
 *
 * @param id The unique identifier for the event.
 * @param timestamp The timestamp of the time the event was published.
 * @param data The details of the event.
 */
internal data class ProactiveMessageClicked(
    val id: String,
    val timestamp: Long,
    val data: ProactiveMessageClickedDetails,
) : PlaybackSource()
