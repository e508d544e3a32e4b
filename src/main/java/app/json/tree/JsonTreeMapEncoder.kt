/*
 * Builds a JSON object from a map encoded as alternating key and value elements: putElement keeps
 * each key's text and stores the next element under it in content, which buildObject wraps as the
 * finished object.
 */
package app.json.tree

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class JsonTreeMapEncoder(
    json: Json,
    nodeConsumer: (JsonElement) -> Unit,
    initialCapacity: Int,
) : AbstractJsonTreeEncoder(json, nodeConsumer, initialCapacity) {
    /**
     * Written by a key element and read by the value after it; expectingKey starting true makes
     * the first call a key.
     */
    private lateinit var tag: String
    private var expectingKey = true

    override fun buildObject(): JsonElement = JsonObject(content)

    override fun putElement(key: String, element: JsonElement) {
        if (expectingKey) {
            // Keys and values arrive alternately; only primitives can serve as keys
            tag = when (element) {
                is JsonPrimitive -> element.content
                is JsonObject -> throw invalidKeyKindException(JsonObject.serializer().descriptor)
                is JsonArray -> throw invalidKeyKindException(JsonArray.serializer().descriptor)
            }
            expectingKey = false
        } else {
            // Content is keyed by text, so a repeated key replaces the earlier value.
            content[tag] = element
            expectingKey = true
        }
    }
}
