/*
 * Describes the conversation part of a realtime event; every field defaults to null, so absent
 * keys decode fine.
 */
package app.realtime

import app.conversation.model.ConversationStatus
import kotlinx.serialization.Serializable

@Serializable
internal data class WsConversationDto(
    val id: String? = null,
    val appMakerLastRead: Double? = null,
    val status: ConversationStatus? = null,
    val metadata: Map<String, String>? = null
)
