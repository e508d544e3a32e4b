/*
 * Bundles a campaign action record with identifiers, a timestamp and an idempotency token into one
 * analytics payload.
 */
package app.proactive

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable

internal data class ProactiveMessageAnalyticsEvent(
    val buid: String,
    @Required
    val channel: String = "mobile-sdk",
    @Required
    val version: String = "Zendesk-SDK/3.16.0",
    val timestamp: String,
    val suid: String,
    val idempotencyToken: String,
    val proactiveCampaign: ProactiveCampaignAnalyticsDTO
)
