// Stand-ins for kotlinx.serialization's internal JSON tree coders (json.internal.AbstractJsonTreeDecoder,
// JsonTreeDecoder, AbstractJsonTreeEncoder and the invalidKeyKindException helper), which the copies
// in app/json/tree extend; only the members those copies call or override.
package app.json.tree

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.TaggedDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

@OptIn(InternalSerializationApi::class)
abstract class AbstractJsonTreeDecoder(val json: Json, val baseKey: String?) : TaggedDecoder<String>() {
    abstract fun getElementAtTag(tag: String): JsonElement
    abstract fun tagAt(descriptor: SerialDescriptor, index: Int): String
    abstract fun currentElement(): JsonElement
    override fun SerialDescriptor.getTag(index: Int): String = tagAt(this, index)
}

abstract class AbstractJsonTreeMapDecoder(json: Json, value: JsonObject) : AbstractJsonTreeDecoder(json, null) {
    abstract fun currentObject(): JsonObject
}

abstract class AbstractJsonTreeEncoder(val json: Json, val nodeConsumer: (JsonElement) -> Unit, initialCapacity: Int) {
    protected val content: MutableMap<String, JsonElement> = LinkedHashMap(initialCapacity)
    abstract fun buildObject(): JsonElement
    abstract fun putElement(key: String, element: JsonElement)
}

fun invalidKeyKindException(keyDescriptor: SerialDescriptor): SerializationException = SerializationException(
    "Value of type '${keyDescriptor.serialName}' can't be used in JSON as a key in the map. " +
        "It should have either primitive or enum kind, but its kind is '${keyDescriptor.kind}'."
)
