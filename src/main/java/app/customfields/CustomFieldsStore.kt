/*
 * Keeps custom fields and tags as cached strings, with the Json instance that readers decode them
 * with.
 */
package app.customfields

import app.serialization.CacheStore
import app.storage.StoredProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json

class CustomFieldsStore(cache: CacheStore, val json: Json) {
    /**
     * Dispatcher that runs at most one task at a time.
     */
    val scope = Dispatchers.IO.limitedParallelism(1)

    var customFields: String? by StoredProperty(cache, "CUSTOM_FIELDS", String::class.java, 25)
    var tags: String? by StoredProperty(cache, "TAGS", String::class.java, 25)
}
