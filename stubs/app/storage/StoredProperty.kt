// Stand-in for the support-chat SDK's storage-backed property delegate (the SDK is not served):
// reads [key] from [cache] as [type]; writing null removes the key. kind is the merged class's case.
package app.storage

import app.serialization.CacheStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StoredProperty<T>(
    val cache: CacheStore,
    val key: String,
    val type: Class<T>,
    val kind: Int,
) : ReadWriteProperty<Any?, T?> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = cache.fetch(key, type) as T?

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        if (value == null) cache.remove(key) else cache.store(value, type, key)
    }
}
