/*
 * Feeds the dependencies' message flow into ConversationFlowCollector kind 0, the proactive
 * referral branch.
 */
package app.conversation2

internal class CollectMessagesJob(private val viewModel: ConversationViewModel) {

    suspend operator fun invoke() {
        viewModel.dependencies.messageFlow.collect(ConversationFlowCollector(viewModel, 0))
    }
}
