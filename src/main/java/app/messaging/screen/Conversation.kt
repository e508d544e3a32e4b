package app.messaging.screen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Subtype identified by its serial name. id has no default and must be present, while onExit falls
 * back to its default.
 */
@Serializable
@SerialName("zendesk.android.messaging.MessagingScreen.Conversation")
data class Conversation(
    /**
     * The ID of the conversation to display.
     */
    @SerialName("id")
    val id: String,

    /**
     * The action to take on exit.
     *
     * By default, this is [ConversationExit.ReturnToConversationList].
     */
    val onExit: ConversationExit = ConversationExit.ReturnToConversationList
) : MessagingScreen()
