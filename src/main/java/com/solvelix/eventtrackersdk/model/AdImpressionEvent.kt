package com.solvelix.eventtrackersdk.model

/**
 * A paid ad impression as reported by the ad SDK's revenue callback; absent values are sent as
 * JSON null.
 */
class AdImpressionEvent(
    adPlatform: String?,
    adUnitId: String?,
    adFormat: String?,
    networkName: String?,
    revenue: Double?,
    currency: String?,
    precision: String?,
    adPlacement: String?,
    country: String?,
    networkPlacementId: String?,
    activePremiumSubscription: Boolean,
) : TrackerEvent(
    eventName = "ad_impression",
    properties = mapOf(
        "ad_platform" to adPlatform,
        "ad_unit_id" to adUnitId,
        "ad_format" to adFormat,
        "network_name" to networkName,
        "revenue" to revenue,
        "currency" to currency,
        "precision" to precision,
        "ad_placement" to adPlacement,
        "country" to country,
        "network_placement_id" to networkPlacementId,
        "active_premium_subscription" to activePremiumSubscription,
    ),
)
