/*
 * Enumerates the campaign actions that analytics can report, each serialized under a fixed
 * lowercase name rather than its Kotlin constant name.
 */
package app.proactive

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveCampaignAnalyticsAction")
enum class ProactiveCampaignAction {
    @kotlinx.serialization.SerialName("sent")
    SENT,
    @kotlinx.serialization.SerialName("opened")
    OPENED,
    @kotlinx.serialization.SerialName("replied_to")
    REPLIED_TO
}
