/*
 * Holds a CacheStore together with the dispatcher meant for persistence work.
 */
package app.conversation.cache

import app.serialization.CacheStore
import kotlinx.coroutines.CoroutineDispatcher

class PersistenceConfig(
    val storage: CacheStore,
    val persistenceDispatcher: CoroutineDispatcher
)
