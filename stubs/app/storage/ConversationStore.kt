// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. The stored conversation.
package app.storage

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

interface ConversationStore {
    val dispatcher: CoroutineDispatcher

    suspend fun save(conversation: Any?)

    suspend fun load(): Any?
}

class LoadConversationTask(val store: ConversationStore, val completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = store.load()
}
