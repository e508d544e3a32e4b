/*
 * Removes the entry for the current conversation id from the conversation store's entries, which
 * are keyed by that id.
 */
package app.conversation2

internal class ConversationRemovalJob(private val viewModel: ConversationViewModel) {

    suspend operator fun invoke() {
        val conversationStore = viewModel.conversationStore
        val conversationId = viewModel.currentConversationId()
        conversationStore.conversationEntries.remove(conversationId)
    }
}
