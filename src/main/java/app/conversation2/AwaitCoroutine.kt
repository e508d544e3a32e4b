/*
 * Closes the conversation via the holder's value cast to ConversationApi.
 */
package app.conversation2

import app.conversation3.ConversationApi

suspend fun awaitClose(conversation: ConversationViewModel) {
    (conversation.apiHolder.c as ConversationApi).closeConversation()
}
