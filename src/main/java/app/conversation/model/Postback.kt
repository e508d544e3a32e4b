/*
 * Serializable button source of type POSTBACK, tagged "postback"; metadata defaults to an empty
 * map whose values need contextual serializers.
 */
package app.conversation.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("postback")
data class Postback(
    val id: String,
    val metadata: Map<String, @Contextual Any> = emptyMap(),
    val text: String,
    val payload: String,
    val isLoading: Boolean,
) : ButtonSource(ActionType.POSTBACK) {
    /**
     * The title is the id, not the text.
     */
    override fun title(): String = id
}
