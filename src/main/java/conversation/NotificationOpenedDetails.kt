package conversation

/**
 * The details of a Notification Opened event.
 *
 * @property conversationId The ID of the conversation the notification belongs to.
 */
internal data class NotificationOpenedDetails(
    val conversationId: String,
)
