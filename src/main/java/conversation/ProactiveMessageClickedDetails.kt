/*
 * Carries the identifiers of a clicked proactive message.
 */
package conversation

data class ProactiveMessageClickedDetails(
  val proactiveMessageId: Int,
  val campaignId: String
)
