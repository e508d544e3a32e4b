package conversation

/**
 * The details of a Conversation Extension Displayed event.
 *
 * @property conversationId The ID of the conversation the event happened in.
 * @property url The url of the extension.
 */
internal data class ConversationExtensionDisplayedDetails(
    val conversationId: String,
    val url: String
)
