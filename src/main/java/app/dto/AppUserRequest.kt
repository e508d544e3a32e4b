/*
 * Serializable request body for a user and client; only client is required, intent defaults to
 * conversation start, and every other field defaults to null.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class AppUserRequestDto(
    val client: ClientDto,
    val userId: String? = null,
    val givenName: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val properties: Map<String, String>? = null,
    val intent: ConversationIntent = ConversationIntent.CONVERSATION_START,
    val signedCampaignData: String? = null,
    val messages: List<MessageItemDto>? = null,
    val postback: PostbackDto? = null,
    val conversation: CreateConversationRequestDto? = null
)
