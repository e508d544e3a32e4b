package conversation

/**
 * The details of a Conversation Extension Opened event.
 *
 * @property conversationId The ID of the conversation the event happened in.
 * @property url The URL that was clicked to open the extension.
 */
internal data class ConversationExtensionOpenedDetails(
    val conversationId: String,
    val url: String,
)
