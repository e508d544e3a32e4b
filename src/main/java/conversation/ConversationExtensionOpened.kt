package conversation

/**
 * Conversation extension opened.
 */
internal data class ConversationExtensionOpened(
    val id: String,
    val timestamp: Long,
    val data: ConversationExtensionOpenedDetails
) : ConversationAction()
