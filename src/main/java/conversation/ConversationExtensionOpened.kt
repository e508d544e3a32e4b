package conversation

/**
 * Conversation extension opened.
 */
data class ConversationExtensionOpened(
    val id: String,
    val timestamp: Long,
    val data: ConversationExtensionOpenedDetails
) : ConversationAction()
