package app.messaging.screen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Opens a new conversation; onExit may be absent and then takes its default. */
@Serializable
@SerialName("zendesk.android.messaging.MessagingScreen.NewConversation")
data class NewConversation(
    val onExit: ConversationExit = ConversationExit.ReturnToConversationList
) : MessagingScreen()
