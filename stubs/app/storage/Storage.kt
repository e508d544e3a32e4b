// Stand-ins for the support-chat SDK's storage (not served): its JSON setup, the serializer that
// turns stored values into JSON text, and a key-value store kept in the app's shared preferences.
package app.storage

import android.content.Context
import app.data.ObjectWrapper
import app.serialization.CacheStore
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

object SerializerHolder {
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = true
    }
}

/** Reads and writes values as JSON with the Json kept in the wrapper. */
class StorageSerializer(val wrapper: ObjectWrapper) {
    private val json: Json
        get() = wrapper.`object` as Json

    fun serialize(value: Any, type: Class<*>): String = json.encodeToString(serializer(type), value)

    fun deserialize(text: String, type: Class<*>): Any? = json.decodeFromString(serializer(type), text)
}

/** A store named after namespace and the integration, in the app's shared preferences. */
fun createStorage(namespace: String, context: Context, serializer: StorageSerializer, integrationId: String): CacheStore {
    val preferences = context.getSharedPreferences("$namespace.$integrationId", Context.MODE_PRIVATE)
    return object : CacheStore {
        override fun store(value: Any?, type: Class<*>, key: String) {
            if (value == null) {
                preferences.edit().remove(key).apply()
            } else {
                preferences.edit().putString(key, serializer.serialize(value, type)).apply()
            }
        }

        override fun fetch(key: String, type: Class<*>): Any? =
            preferences.getString(key, null)?.let { serializer.deserialize(it, type) }

        override fun clear() {
            preferences.edit().clear().apply()
        }

        override fun remove(key: String) {
            preferences.edit().remove(key).apply()
        }
    }
}
