/*
 * Publishes an event that carries only the resolved conversation id, through the presenter's view
 * model.
 */
package app.conversation2

internal suspend fun postProactive(
    conversationPresenter2: ConversationPresenter
) {
    val postbackEvent = ConversationIdEvent(
        conversationPresenter2.viewModel.resolveConversationId()
    )
    conversationPresenter2.viewModel.publish(postbackEvent)
}
