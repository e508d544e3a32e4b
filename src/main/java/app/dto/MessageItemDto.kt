/*
 * Serializable message item whose title and actions are non-null.
 */
package app.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class MessageItemDto(
    val title: String,
    val description: String?,
    val actions: List<MessageActionDto>,
    val size: String?,
    val metadata: Map<String, @Contextual Any>?,
    val mediaUrl: String?,
    val mediaType: String?
)
