package app.data

import app.conversation.model.ConversationUpdate
import app.conversation.model.Conversation2

/**
 * Event wrapping a conversation update; conversation may be null, so receivers must handle that.
 */
data class ActivityEventReceived(
    val activityEvent: ConversationUpdate,
    val conversation: Conversation2?
) : ConversationEvent()
