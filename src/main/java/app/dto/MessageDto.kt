/*
 * Describes one message as a serializable record. The id, authorId, role, received and type fields
 * are non-null, and every other field may be null. Values typed Any? inside lists and maps are
 * marked @Contextual, so their serializers come from the serializers module at runtime, while
 * coordinates uses CoordinatesDtoSerializer directly.
 */
package app.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class MessageDto(
    val id: String,
    val authorId: String,
    val role: String,
    val subroles: List<@Contextual Any?>?,
    val name: String?,
    val avatarUrl: String?,
    val received: Double,
    val type: String,
    val text: String?,
    val textFallback: String?,
    val altText: String?,
    val payload: String?,
    val metadata: Map<String, @Contextual Any?>?,
    val mediaUrl: String?,
    val mediaType: String?,
    val mediaSize: Long?,
    val coordinates: @Serializable(with = CoordinatesDtoSerializer::class) CoordinatesDto?,
    val location: LocationDto?,
    val actions: List<@Contextual Any?>?,
    val items: List<@Contextual Any?>?,
    val displaySettings: DisplaySettingsDto?,
    val blockChatInput: Boolean?,
    val fields: List<@Contextual Any?>?,
    val quotedMessageId: String?,
    val source: MessageSource?,
    val attachmentId: String?,
    val htmlText: String?
)
