// Stand-in for a support-chat SDK internal (not served): the conversations list screen's state
// (androidx.room.CallbackRunnable case 2).
package conversations

data class ConversationsListScreenState(val conversationIds: List<String> = emptyList(), val loading: Boolean = false)
