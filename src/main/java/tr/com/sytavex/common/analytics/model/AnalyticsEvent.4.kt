package tr.com.sytavex.common.analytics.model

// Ad event types: clicks, dismissals, impressions, requests and display errors.
// Each one passes its event name and properties to the base class.
sealed class AnalyticsEvent(val name: String, val params: Map<String, Any?>? = null) {
    /**
     * The map keys are the property names sent with the event, so renaming a key changes what is
     * recorded even when the field name stays.
     */
    data class MaxAdClicked(
        val adPlacement: String,
        val type: String,
        val networkName: String,
        val adUnitId: String
    ) :
        AnalyticsEvent(
            name = "MAX Ad Clicked",
            params = mapOf(
                "Ad Unit ID" to adUnitId,
                "Ad Placement" to adPlacement,
                "Type" to type,
                "network_name" to networkName
            )
        )

    /**
     * Keys here are snake_case ("ad_unit", not "Ad Unit ID"), so a lookup using the other events'
     * keys finds nothing.
     */
    data class MaxAdDismissed(
        val adUnit: String,
        val adPlacement: String,
        val adNetwork: String,
        val timeToDismissMs: Long,
        val revenueLostEstimate: Double,
    ) : AnalyticsEvent(
        name = "MAX Ad Dismissed",
        params = mapOf(
            "ad_unit" to adUnit,
            "ad_placement" to adPlacement,
            "ad_network" to adNetwork,
            "time_to_dismiss_ms" to timeToDismissMs,
            "revenue_lost_estimate" to revenueLostEstimate
        )
    )

    /**
     * Price stays a Double and the subscription flag a Boolean in params, not strings.
     */
    data class MaxAdImpression(
        val price: Double,
        val precision: String,
        val adPlacement: String,
        val country: String,
        val type: String,
        val networkName: String,
        val networkPlacementId: String,
        val adUnitId: String,
        val activePremiumSubscription: Boolean,
    ) : AnalyticsEvent(
        name = "MAX Ad Impression",
        params = mapOf(
            "Ad Unit ID" to adUnitId,
            "Price" to price,
            "precision" to precision,
            "Ad Placement" to adPlacement,
            "Country" to country,
            "Type" to type,
            "network_name" to networkName,
            "network_placement_id" to networkPlacementId,
            "Active Premium Subscription" to activePremiumSubscription
        )
    )

    /**
     * Carries only the unit ID and type, so there is no placement key.
     */
    data class MaxAdRequest(
        val type: String,
        val adUnitId: String
    ) : AnalyticsEvent(
        name = "MAX Ad Request",
        params = mapOf(
            "Ad Unit ID" to adUnitId,
            "Type" to type
        )
    )

    /**
     * The error code is a String, so numeric codes must be converted first.
     */
    data class MaxDisplayError(
        val adPlacement: String,
        val type: String,
        val networkName: String,
        val adUnitId: String,
        val errorCode: String,
        val errorMessage: String
    ) : AnalyticsEvent(
        name = "MAX Display Error",
        params = mapOf(
            "Ad Unit ID" to adUnitId,
            "Ad Placement" to adPlacement,
            "Type" to type,
            "network_name" to networkName,
            "Error Code" to errorCode,
            "Error Message" to errorMessage
        )
    )
}
