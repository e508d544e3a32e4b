/*
 * Walks a JSON array as a list: decodeElementIndex yields positions in order, tagAt turns each
 * into a string tag, and getElementAtTag parses that tag back to index the array.
 */
package app.json.tree

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

internal class JsonTreeListDecoder(
    json: Json,
    private val array: JsonArray,
) : AbstractJsonTreeDecoder(
    json = json,
    baseKey = null
) {

    private val size = array.size
    /**
     * Starts at -1, so three entries give 0, 1, 2 and then DECODE_DONE; an empty array ends at
     * once.
     */
    private var index = -1

    override fun getElementAtTag(tag: String): JsonElement = array[tag.toInt()]

    override fun tagAt(descriptor: SerialDescriptor, index: Int): String = index.toString()

    override fun currentElement(): JsonElement = array

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (index < size - 1) {
            index++
            return index
        }

        return CompositeDecoder.DECODE_DONE
    }
}
