/*
 * Defines two serializable text records, an outer one and a nested one, both under the serial name
 * "text"; the outer record reads its id from "_id".
 */
package app.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("text")
data class Text(
    @SerialName("_id")
    val id: String,
    val name: String,
    @SerialName("label")
    val label: String,
    val text: String,
): AbstractBase("text") {

    @Serializable
    @SerialName("text")
    internal data class Text(
        val role: String,
        val metadata: Map<String, @Contextual Any?>? = null,
        val payload: String? = null,
        val text: String
    ) : LazyHolder()
}
