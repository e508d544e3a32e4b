/*
 * Feeds the view model's conversation state into ConversationFlowCollector kind 1, which rebuilds
 * the shown-messages list.
 */
package app.conversation2

internal class CollectStateJob(private val viewModel: ConversationViewModel) {

    suspend operator fun invoke() {
        viewModel.conversationState.collect(ConversationFlowCollector(viewModel, 1))
    }
}
