package conversation

/**
 * Conversation added action.
 */
internal data class ConversationAdded(
    val conversationId: String
) : ConversationAction()
