/*
 * Collects the store's messages, routing each value through a MappingFlowCollector of kind 0 into
 * a ConversationFlowCollector of kind 2.
 */
package app.conversation2

import kotlinx.coroutines.CoroutineScope

class MessagesCollector(private val store: ConversationViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        store.messages.collect(MappingFlowCollector(ConversationFlowCollector(store, 2), 0))
    }

}
