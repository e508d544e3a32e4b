package conversation

/**
 * Conversation agent assigned action.
 */
internal data class ConversationAgentAssigned(
    val id: String,
    val timestamp: Long,
    val data: ConversationAgentAssignedDetails
) : ConversationAction()
