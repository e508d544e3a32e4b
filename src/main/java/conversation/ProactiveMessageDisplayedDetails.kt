/*
 * Carries the identifiers of a displayed proactive message.
 */
package conversation

data class ProactiveMessageDisplayedDetails(
  val proactiveMessageId: Int,
  val campaignId: String
)
