package app.messaging.screen

import kotlinx.serialization.Serializable

/** What leaving a conversation screen does. */
@Serializable
sealed class ConversationExit {
    /** Go back to the list of conversations. */
    @Serializable
    data object ReturnToConversationList : ConversationExit()
}
