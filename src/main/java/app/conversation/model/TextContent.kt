package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents plain text content.
 *
 * @param id An identifier for this object.
 * @param name A unique name for this resource which can be used for data report.
 * @param label A custom label which will describe the data in report message.
 * @param placeholder Placeholder text in the input field.
 * @param minSize Minimum character limit.
 * @param maxSize Maximum character limit.
 * @param text The message text.
 */
@Serializable
@SerialName("text")
data class TextContent internal constructor(
    val id: String,
    val name: String,
    val label: String,
    val placeholder: String,
    val minSize: Int,
    val maxSize: Int,
    val text: String
) : ValueSource(ContentType.TEXT) {

    override fun label(): String = label

    override fun hint(): String {
        return label
    }

    /**
     * Prints every constructor field, including the full message text, under the type name "Text".
     */
    override fun toString(): String =
        "Text(id=$id, name=$name, label=$label, placeholder=$placeholder, minSize=$minSize, " +
            "maxSize=$maxSize, text=$text)"
}
