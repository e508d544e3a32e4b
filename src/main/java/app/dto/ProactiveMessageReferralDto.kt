package app.dto

import kotlinx.serialization.Serializable

/**
 * Only author is required; intent defaults to Intent2.PROACTIVE when absent.
 */
@Serializable
internal data class ProactiveMessageReferralDto(
  val signedCampaignData: String? = null,
  val messages: List<MessageDto>? = null,
  val postback: PostbackDto? = null,
  val author: AuthorDto,
  val intent: Intent2 = Intent2.PROACTIVE,
)
