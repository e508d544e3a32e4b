/*
 * Holds one campaign action record, which a proactive message analytics event nests as its
 * proactiveCampaign field.
 */
package app.proactive

import kotlinx.serialization.Serializable

@Serializable

internal data class ProactiveCampaignAnalyticsDTO(
    val campaignId: String,
    val action: ProactiveCampaignAction,
    val timestamp: String,
    val version: Int,
    val visitorId: String
)
