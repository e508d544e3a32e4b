package conversation

/**
 * The details of a Conversation Agent Assigned Event.
 *
 * @property conversationId The ID of the conversation the event happened in.
 */
internal data class ConversationAgentAssignedDetails(
    val conversationId: String,
)
