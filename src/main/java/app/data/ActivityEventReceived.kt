/*
 * Conversation event pairing a received update with its conversation, which may be null.
 */
package app.data

import app.conversation.model.Conversation

data class ActivityEventReceived(
    val activityEvent: ConversationUpdate,
    val conversation: Conversation?
) : ConversationEvent()
