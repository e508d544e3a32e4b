/*
 * Internal serializable response body holding a required list of messages.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class SendMessageResponseDto(
    val messages: List<MessageDto>
)
