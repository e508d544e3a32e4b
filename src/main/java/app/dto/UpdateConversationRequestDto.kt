package app.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * metadata defaults to null, so it may be left out; client has no default.
 */
@Serializable
internal data class UpdateConversationRequestDto(
    val client: ClientDto,
    val metadata: Map<String, JsonElement>? = null,
)
