package app.conversation2

import app.status.ConversationStatus

suspend fun resolveError(viewModel: ConversationViewModel) {
    viewModel.fetchConversation(false)
    // A failure is reported only when the refetch leaves the status FAILED and a conversation with
    // at least one message is loaded.
    if (viewModel.state.value.status == ConversationStatus.FAILED) {
        val conversation = viewModel.state.value.conversation
        if (conversation != null) {
            // The timestamp comes from the first message, so nothing is reported without one.
            val timestamp = conversation.messages.firstOrNull()?.timestamp ?: return
            val conversationId = conversation.id
            ConversationViewModel.reportFailure(viewModel, ConversationFailure(conversationId, timestamp))
        }
    }
}
