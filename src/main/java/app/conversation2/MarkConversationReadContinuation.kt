/*
 * Marks the current conversation as read. It launches two read-receipt tasks on the receipts'
 * lifecycle scope without waiting for them, moves the conversation key to the end of the
 * open-conversation registry, and then dispatches a CONVERSATION_READ routing action followed by
 * ConversationActionRunner.
 */
package app.conversation2

import app.messaging.conversation.ConversationScreen
import app.messaging.conversation.ConversationScreenRegistry
import app.conversation.model.ConversationRoutingStatus
import kotlinx.coroutines.launch

internal suspend fun MarkConversationReadContinuation(
    viewModel: ConversationViewModel,
    formHandler: FormHandler
) {
    val conversationId = viewModel.currentConversationId()
    val readReceipts = viewModel.readReceipts
    // The cast throws if d is not a LifecycleCoroutineScope, and neither task is launched.
    val scope = readReceipts.d as androidx.lifecycle.LifecycleCoroutineScope
    scope.launch(block = ConversationReadTask(readReceipts, conversationId, null))
    scope.launch(block = ConversationReadSyncTask(readReceipts, conversationId, null))
    // Moves the conversation to the end of the open conversations
    val key = ConversationScreen(conversationId = conversationId)
    val registry = ConversationScreenRegistry.openConversations
    // Removing before adding means a key that is already present is re-added last rather than left
    // where it was.
    registry.remove(key)
    registry.add(key)
    // These dispatches run straight after the launches, so the read tasks may still be in
    // progress.
    viewModel.dispatch(ConversationAction(ConversationRoutingStatus.CONVERSATION_READ, conversationId))
    viewModel.dispatch(ConversationActionRunner)
}
