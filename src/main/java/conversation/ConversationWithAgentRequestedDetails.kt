package conversation

/**
 * The details of a Conversation With Agent Requested event.
 *
 * @property conversationId The ID of the conversation requesting an agent.
 */
internal data class ConversationWithAgentRequestedDetails(
    val conversationId: String,
)
