/*
 * Wraps the message list and the resolved conversation id in a list-status event, then publishes
 * it through the presenter's view model.
 */
package app.conversation2

internal suspend fun sendMessageList(
    messageList: List<Any>,
    conversationPresenter2: ConversationPresenter
) {
    val postbackEvent =
        ConversationsListStatus(
            messageList,
            conversationPresenter2.viewModel.resolveConversationId(),
        )
    conversationPresenter2.viewModel.publish(postbackEvent)
}
