package tr.com.sytavex.common.analytics.model

// Analytics events, each carrying an event name and optional parameters.
sealed class AnalyticsEvent(
    @PublishedApi
    internal val name: String,
    internal val params: Map<String, Any?>? = null
) {
    /**
     * params are built in the superclass constructor call, so copy() with new values rebuilds them
     * and the fields and params stay in step.
     */
    data class SurveyClicked(
        val surveyDesign: String,
        val dayShown: Int,
        val placement: String = "lockscreen_mrec"
    ) : AnalyticsEvent(
        name = "Survey Clicked",
        params = mapOf(
            "placement" to placement,
            "survey_design" to surveyDesign,
            "day_shown" to dayShown
        )
    )

    /**
     * trigger defaults to an empty string and is always put in params, unlike placement in
     * StartPremiumSubscriptionTapped.
     */
    data class SurveyShown(
        val surveyDesign: String,
        val dayShown: Int,
        val trigger: String = "",
        val placement: String = "lockscreen_mrec"
    ) : AnalyticsEvent(
        name = "Survey Shown",
        params = mapOf(
            "placement" to placement,
            "survey_design" to surveyDesign,
            "day_shown" to dayShown,
            "trigger" to trigger
        )
    )

    data class SurveyDisabled(val reason: String) : AnalyticsEvent(
        name = "Survey Disabled",
        params = mapOf("reason" to reason)
    )

    /**
     * These data objects pass no params, so params stays null rather than an empty map.
     */
    data object SweepstakesEmailEntered : AnalyticsEvent(name = "sweepstakes_email_entered")

    data object SweepstakesEmailSkipped : AnalyticsEvent(name = "sweepstakes_email_skipped")

    data object SweepstakesEmailEditClicked : AnalyticsEvent(name = "sweepstakes_email_edit_clicked")

    data object SweepstakesEmailEditConfirmed : AnalyticsEvent(name = "sweepstakes_email_edit_confirmed")

    data class StartPremiumSubscriptionTapped(
        val optionName: String,
        val price: Double,
        val currency: String,
        val placement: String? = null
    ) : AnalyticsEvent(
        name = "Start Premium Subscription Tapped",
        params = buildMap {
            // These keys are Title Case, while other events use snake_case; each key string is
            // used exactly as written.
            put("Option Name", optionName)
            put("Price", price)
            put("Currency", currency)
            // placement is added only when non-null, so a missing placement leaves the key out of
            // the map instead of storing a null value.
            placement?.let { put("placement", it) }
        }
    )

    data class SubscriptionPayment(
        val revenue: Double,
        val currency: String
    ) : AnalyticsEvent(
        name = "Subscription Payment",
        params = mapOf(
            "revenue" to revenue,
            "currency" to currency
        )
    )

    data class StartedPremiumSubscription(
        val revenue: Double,
        val currency: String
    ) : AnalyticsEvent(
        name = "Started Premium Subscription",
        params = mapOf(
            "revenue" to revenue,
            "currency" to currency
        )
    )

    data object StartSubscriptionClicked : AnalyticsEvent("Start Subscription Clicked")

    data class SpyCameraPhotoCaptured(
        val appPackageName: String,
        val attemptCount: Int
    ) : AnalyticsEvent(
        name = "Spy Camera Photo Captured",
        params = mapOf(
            "app_package_name" to appPackageName,
            "attempt_count" to attemptCount
        )
    )

}
