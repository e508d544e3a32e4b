package app.conversation.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Describes the reason a message failed.
 */
@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageStatus.Failure")
public enum class MessageFailureReason {
    /**
     * General failure.
     */
    GENERAL,

    /**
     * Content is too large.
     */
    CONTENT_TOO_LARGE,
}
