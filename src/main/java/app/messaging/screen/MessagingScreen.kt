package app.messaging.screen

import kotlinx.serialization.Serializable

/** Screen the messaging UI opens on: [Conversation], [NewConversation] or [MostRecentActiveConversation]. */
@Serializable
sealed class MessagingScreen
