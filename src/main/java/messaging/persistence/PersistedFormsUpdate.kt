/*
 * Reads a conversation's persisted state from the store, passes it through transform and saves the
 * returned value.
 */
package messaging.persistence

import messaging.storage.FormStore

internal suspend fun PersistedFormsUpdate(
    store: FormStore,
    conversationId: String,
    transform: (MessagingUIPersistence) -> MessagingUIPersistence,
) {
    val current = store.load(conversationId)
    store.save(transform(current))
}
