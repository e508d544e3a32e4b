package app.conversation2

import app.status.ConversationStatus

suspend fun resolveError(viewModel: ConversationViewModel) {
    viewModel.fetchConversation(false)
    // A failure is reported only when the refetch leaves the status FAILED and a conversation is
    // loaded.
    if (viewModel.state.value.status == ConversationStatus.FAILED) {
        val conversation = viewModel.state.value.conversation
        if (conversation != null) {
            // Assumes at least one message, since first() throws on an empty list.
            val timestamp = conversation.messages.first().timestamp
            val conversationId = conversation.id
            ConversationViewModel.reportFailure(viewModel, ConversationFailure(conversationId, timestamp))
        }
    }
}
