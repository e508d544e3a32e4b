/*
 * A serializable reply button with serial name "reply"; its title is its id rather than its text.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("reply")
data class Reply(
    val id: String,
    val metadata: Map<String, String> = emptyMap(),
    val text: String,
    val iconUrl: String?,
    val payload: String,
) : ButtonSource(ActionType.REPLY) {
    override fun title(): String = id
}
