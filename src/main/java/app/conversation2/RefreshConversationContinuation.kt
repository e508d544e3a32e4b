/*
 * Refreshes the session through the client host, cast to ConversationApi.
 */
package app.conversation2

import app.conversation3.ConversationApi

suspend fun refreshConversation(viewModel: ConversationViewModel) {
    (viewModel.client.host as ConversationApi).refreshSession()
}
