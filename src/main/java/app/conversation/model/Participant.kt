package app.conversation.model

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a user in Android-Messaging
 *
 * @param id: User's messaging service id
 * @param userId: User's identifier for the Android-Messaging client
 * @param unreadCount: Notification count to show for the user
 * @param lastRead: The date of the last read by the user
 */
@Serializable
@SerialName("zendesk.conversationkit.android.model.Participant")
data class Participant(
    val id: String,
    val userId: String,
    val unreadCount: Int,
    @Contextual val lastRead: Date?
) {
    // Marking as read also resets the unread count.
    fun withLastRead(date: Date?): Participant {
        // id and userId carry over. The count becomes 0 even when date is null, and this instance
        // stays unchanged because a new one is returned.
        return Participant(id, userId, 0, date)
    }
}
