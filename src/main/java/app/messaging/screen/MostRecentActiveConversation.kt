package app.messaging.screen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Carries only onExit, so an empty object decodes with the default exit.
 */
@Serializable
@SerialName("zendesk.android.messaging.MessagingScreen.MostRecentActiveConversation")
data class MostRecentActiveConversation(
    /**
     * The action to take on exit.
     *
     * By default, this is [ConversationExit.ReturnToConversationList].
     */
    val onExit: ConversationExit = ConversationExit.ReturnToConversationList
) : MessagingScreen()
