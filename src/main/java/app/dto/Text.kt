package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "_id" fills id; all fields are required when decoding.
 */
@Serializable
@SerialName("text")
data class Text(
    @SerialName("_id")
    val id: String,
    val name: String,
    @SerialName("label")
    val label: String,
    val text: String,
): AbstractBase("text")
