/*
 * Sends the message carried by a MessageAction to the given conversation; any other field type
 * fails the cast before anything is sent.
 */
package app.conversation2

import app.chat.util.AnalyticsConfigMapper

internal suspend fun SubmitFieldContinuation(
    viewModel: ConversationViewModel,
    field: AnalyticsConfigMapper,
    conversationId: String
) {
    viewModel.repository.conversationApi.sendMessage((field as MessageAction).message, conversationId)
}
