/*
 * Serializable shape of a conversation read from JSON. Loosely typed parts such as appMakers and
 * metadata stay as raw JsonElement trees instead of being mapped to fixed types.
 */
package app.dto

import app.conversation.model.AssignmentStatus
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * routingStatus is the only property with a default, so input that omits it decodes as
 * AssignmentStatus.UNKNOWN.
 */
@Serializable
internal data class ConversationDto(
    val id: String,
    val displayName: String?,
    val description: String?,
    val iconUrl: String?,
    val type: String,
    val isDefault: Boolean,
    val appMakers: List<JsonElement>?,
    val appMakerLastRead: Double?,
    val lastUpdatedAt: Double?,
    val participants: List<ParticipantDto>?,
    val messages: List<MessageDto>?,
    val status: String?,
    val metadata: Map<String, JsonElement>?,
    val routingStatus: AssignmentStatus = AssignmentStatus.UNKNOWN,
    val createdAt: Double?,
)
