/*
 * Converts values to and from JSON strings with the given Json instance, finding a serializer for
 * the runtime Class in its serializers module.
 */
package messaging.persistence

import app.serialization.KeyValueReader
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class KotlinxJsonConverter(
    private val json: Json
) : KeyValueReader {

    override fun load(type: Class<*>, key: String): Any? {
        return try {
            // The serializer lookup is inside the try, so an unserializable type yields null here,
            // whereas encodeKey lets that failure propagate.
            val serializer = json.serializersModule.serializer(type) as KSerializer<Any?>
            json.decodeFromString(serializer, key)
        } catch (e: Exception) {
            null // Return null if deserialization fails
        }
    }

    override fun encodeKey(type: Class<*>, key: Any?): String {
        val serializer = json.serializersModule.serializer(type) as KSerializer<Any?>
        return json.encodeToString(serializer, key)
    }
}
