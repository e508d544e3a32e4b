// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. The background tasks that clear or remove proactive messages.
package app.proactivetasks

import app.proactive.ProactiveMessageStore
import kotlinx.coroutines.CoroutineScope

class ClearProactiveMessagesTask(val store: ProactiveMessageStore, val value: Any?, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = store.clear()
}

class RemoveProactiveMessageTask(val store: ProactiveMessageStore, val messageId: Int, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = store.remove(messageId)
}
