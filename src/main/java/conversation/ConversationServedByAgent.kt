package conversation

/**
 * Conversation served by agent action.
 */
internal data class ConversationServedByAgent(
    val id: String,
    val timestamp: Long,
    val data: ConversationServedByAgentDetails
) : ConversationAction()
