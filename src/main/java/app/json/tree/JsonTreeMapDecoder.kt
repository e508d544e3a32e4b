/*
 * Decodes a JSON object as a map by treating it as alternating keys and values, so each entry
 * takes two element positions. decodeElementIndex counts through twice the key count, tagAt maps a
 * position to its key, and getElementAtTag returns that key as a primitive or its stored value.
 */
package app.json.tree

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class JsonTreeMapDecoder(
    json: Json,
    private val jsonObject: JsonObject,
) : AbstractJsonTreeMapDecoder(json, jsonObject) {

    private val keys = jsonObject.keys.toList()
    /**
     * For keys a and b this is 4, and positions 2 and 3 both map to key b.
     */
    private val size = keys.size * 2
    private var index = -1

    // Even indices decode a key, odd indices the value stored under it
    override fun getElementAtTag(tag: String): JsonElement = if (index % 2 == 0) {
        JsonPrimitive(tag)
    } else {
        jsonObject.getValue(tag)
    }

    override fun tagAt(descriptor: SerialDescriptor, index: Int): String {
        // Integer division pairs each key position with its value position, e.g. 4 and 5 both give
        // key 2.
        val key = index / 2
        return keys[key]
    }

    override fun currentElement(): JsonElement = jsonObject

    override fun currentObject(): JsonObject = jsonObject

    override fun endStructure(descriptor: SerialDescriptor) {
        // Do nothing
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (index < size - 1) {
            index++
            return index
        }

        return CompositeDecoder.DECODE_DONE
    }
}
