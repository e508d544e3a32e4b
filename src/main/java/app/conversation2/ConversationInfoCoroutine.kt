/*
 * Builds a postback message from the resolved conversation id, the last message token and the
 * conversation UUID, then publishes it through the presenter's view model.
 */
package app.conversation2

internal suspend fun conversationInfo(
    conversationPresenter2: ConversationPresenter,
    lastMessageToken: String,
    conversationUuid: String
) {
    val postbackEvent = SendPostbackMessage(
        conversationPresenter2.viewModel.resolveConversationId(),
        lastMessageToken,
        conversationUuid,
    )
    conversationPresenter2.viewModel.publish(postbackEvent)
}
