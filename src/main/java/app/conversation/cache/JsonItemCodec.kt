/*
 * Decodes and encodes values as JSON with the injected Json. It picks a serializer from its
 * serializers module by the runtime Class.
 */
package app.conversation.cache

import app.serialization.KeyValueReader
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class JsonItemCodec(
    private val json: Json
) : KeyValueReader {

    /**
     * Any failure, including a null rawValue hitting !!, returns null instead of throwing.
     */
    override fun load(type: Class<*>, rawValue: String?): Any? = try {
        json.decodeFromString(json.serializersModule.serializer(type), rawValue!!)
    } catch (e: Exception) {
        null
    }

    @Suppress("UNCHECKED_CAST")
    override fun encodeKey(type: Class<*>, key: Any?): String {
        // Unlike load, serializer lookup or encoding errors propagate here.
        return json.encodeToString(json.serializersModule.serializer(type) as KSerializer<Any?>, key)
    }
}
