/*
 * One realtime event; type and conversation must be present when decoding, while message and
 * activity may be absent.
 */
package app.realtime

import app.dto.MessageDto
import kotlinx.serialization.Serializable

@Serializable
internal data class WsFayeMessageDto(
    val type: String,
    val conversation: WsConversationDto,
    val message: MessageDto? = null,
    val activity: WsActivityDto? = null
)
