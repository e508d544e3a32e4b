// Stand-in for a support-chat SDK internal (not served): the conversations list view content,
// which keeps the last screen state it was given (androidx.room.CallbackRunnable case 2).
package content

import conversations.ConversationsListScreenState

class ConversationsListContent {
    var state: ConversationsListScreenState = ConversationsListScreenState()
        private set

    fun applyState(newState: ConversationsListScreenState) {
        state = newState
    }
}
