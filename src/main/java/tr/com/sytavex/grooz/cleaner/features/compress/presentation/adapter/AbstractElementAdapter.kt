package tr.com.sytavex.grooz.cleaner.features.compress.presentation.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import java.lang.reflect.Type

// Shared by all adapter instances; deserialized items are appended here
var list: ArrayList<MediaModelBO> = arrayListOf()

/**
 * Only deserialization does work here. serialize always returns an empty JsonObject.
 */
class AbstractElementAdapter : JsonSerializer<List<MediaModelBO>>,
    JsonDeserializer<List<MediaModelBO>> {

    fun clearList() {
        list = arrayListOf()
    }

    override fun serialize(
        src: List<MediaModelBO>,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonObject() // Not needed for serialization
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<MediaModelBO> {
        val array = json.asJsonArray
        val listType = object : TypeToken<List<MediaModelBO>>() {}.type

        // Each element needs "path", "size" and "isSelected". The path is read as a plain string. A
        // non-integer size throws NumberFormatException. isSelected is true only for "true",
        // ignoring case.
        array.forEach { element ->
            val mediaElement = MediaModelBO(
                path = element.asJsonObject["path"].asString,
                size = element.asJsonObject["size"].toString().toLong(),
                isSelected = element.asJsonObject["isSelected"].toString().toBoolean(),
                false,
            )
            list.add(mediaElement)
        }
        // Returns the shared list itself, so items from repeated calls accumulate.
        return list
    }
}
