/*
 * Suspending block that collects the store's action flow until it ends or is cancelled, passing
 * each action to a ConversationFlowCollector of kind 3.
 */
package app.conversation2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ActionsCollector(private val store: ConversationViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (store.actionHolder.actions as Flow<*>).collect(ConversationFlowCollector(store, 3))
    }

}
