package conversation

/**
 * When the count of unread messages changes.
 *
 * @param id The unique identifier for the event.
 * @param timestamp The timestamp of the time the event was published.
 * @param data The details of the event.
 * @param currentUnreadCount The current count of unread messages.
 */
internal data class UnreadMessageCountChanged(
    val id: String,
    val timestamp: Long,
    val data: ConversationUnreadCountChange,
    val currentUnreadCount: Int,
) : PlaybackSource()
