/*
 * Holds the key-value storage, persistence dispatcher and JSON instance that the event actions
 * share.
 */
package analytics.storage

import app.serialization.KeyValueStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json

class AnalyticsStore(val storage: KeyValueStore, val persistenceDispatcher: CoroutineDispatcher, val json: Json)
