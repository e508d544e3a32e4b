package conversation

/**
 * The details of a Conversation Served By Agent Event.
 *
 * @property conversationId The ID of the conversation the event happened in.
 * @property agentDisplayName The display name of the agent.
 * @property agentId The ID of the agent.
 * @property agentMessageSource The source of the agent's message.
 */
internal data class ConversationServedByAgentDetails(
    val agentDisplayName: String,
    val agentId: String,
    val agentMessageSource: MessageSource,
    val conversationId: String,
)
