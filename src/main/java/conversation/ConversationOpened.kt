package conversation

/**
 * Conversation conversation opened action.
 */
data class ConversationOpened(
    val id: String,
    val conversationId: String?,
    val timestamp: Long
) : ConversationAction()
