/*
 * Suspending block that has the store handle a load-more request. It casts the held action to
 * LoadMoreMessages, so any other action type throws ClassCastException.
 */
package app.conversation2

import kotlinx.coroutines.CoroutineScope
import state.Action

class MessageSendCollector(
    private val store: ConversationViewModel,
    private val action: Action
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        store.handleLoadMoreMessages(action as LoadMoreMessages)
    }
    
}
