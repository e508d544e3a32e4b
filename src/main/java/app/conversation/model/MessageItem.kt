/*
 * Serializable item joining a title with optional description, metadata and media fields, its
 * button actions and a size.
 */
package app.conversation.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageItem(
    val title: String,
    val description: String?,
    val actions: List<ButtonSource>,
    val size: MessageItemSize,
    val metadata: Map<String, String>?,
    val mediaUrl: String?,
    val mediaType: String?
)
