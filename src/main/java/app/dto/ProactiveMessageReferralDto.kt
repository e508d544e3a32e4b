package app.dto

import kotlinx.serialization.Serializable

/**
 * Only author is required; intent defaults to ConversationIntent.PROACTIVE when absent.
 */
@Serializable
internal data class ProactiveMessageReferralDto(
  val signedCampaignData: String? = null,
  val messages: List<MessageDto>? = null,
  val postback: PostbackDto? = null,
  val author: AuthorDto,
  val intent: ConversationIntent = ConversationIntent.PROACTIVE,
)
