package conversation

/**
 * Details of an unread conversation count change event.
 *
 * @param unreadCountInConversation The current count of unread messages in this conversation.
 * @param totalUnreadMessagesCount The total number of unread messages in all conversations,
 * including this one.
 * @param conversationId The ID of the conversation that is relevant to this event.
 */
internal data class ConversationUnreadCountChange(
    val totalUnreadMessagesCount: Int,
    val conversationId: String,
    val unreadCountInConversation: Int,
)
