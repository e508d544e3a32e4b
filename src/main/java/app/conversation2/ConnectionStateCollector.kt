/*
 * Suspending block that collects the store's connection state and hands each state to a
 * ConversationFlowCollector of kind 4.
 */
package app.conversation2

import kotlinx.coroutines.CoroutineScope

class ConnectionStateCollector(private val store: ConversationViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        store.connectionObserver.connectionState.collect(ConversationFlowCollector(store, 4))
    }
    
}
