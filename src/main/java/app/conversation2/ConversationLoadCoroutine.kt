package app.conversation2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

// Hands the list to the fragment work on the IO dispatcher
suspend fun loadConversation(fragment: ConversationFragment, conversationId: List<*>) {
    // bindList runs off the main thread; the caller suspends until it finishes.
    withContext(Dispatchers.IO) {
        bindList(fragment, conversationId)
    }
}
