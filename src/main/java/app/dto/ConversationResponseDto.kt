/*
 * Serializable response pairing a conversation with optional messages, an optional previous-page
 * flag, the current user and other users keyed by string.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ConversationResponseDto(
  val conversation: ConversationDto,
  val messages: List<MessageDto>?,
  val hasPrevious: Boolean?,
  val appUser: AppUserDto,
  val appUsers: Map<String, AppUserDto>,
)
