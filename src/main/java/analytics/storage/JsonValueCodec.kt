/*
 * Converts values to and from JSON strings for the key-value layer. The serializer comes from the
 * runtime class, looked up through the Json instance's serializers module.
 */
package analytics.storage

import app.serialization.KeyValueReader
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class JsonValueCodec(val json: Json) : KeyValueReader {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> load(clazz: Class<T>, jsonString: String): T? {
        // Any failure, such as no serializer for the class or malformed JSON, yields null instead
        // of an exception.
        return try {
            json.decodeFromString(json.serializersModule.serializer(clazz) as KSerializer<T>, jsonString)
        } catch (e: Exception) {
            e.message
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> encodeKey(clazz: Class<T>, value: T): String {
        return json.encodeToString(json.serializersModule.serializer(clazz) as KSerializer<T>, value)
    }
}
