/*
 * Suspending block that hands the held action id and message text, in that order, to the store's
 * messageSender.send.
 */
package app.conversation2

import kotlinx.coroutines.CoroutineScope

class SendMessageCollector(
    private val store: ConversationViewModel,
    private val actionId: String,
    private val messageText: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        store.messageSender.send(actionId, messageText)
    }
}
