package tr.com.sytavex.common.analytics.model

// Analytics event types; each one passes its name and properties up to the base class.
sealed class AnalyticsEvent(
    val eventName: String,
    val properties: Map<String, Any>? = null,
) {
    data class PushOpened(val push: String, val screen: String) : AnalyticsEvent(
        eventName = "Push Opened",
        properties = mapOf("Push" to push, "Screen" to screen)
    )

    /**
     * A "placement" key is added only when placement is non-null; otherwise the map holds just "Is
     * Successful".
     */
    data class RCPaywallDisplayed(
        val isSuccessful: Boolean,
        val placement: String?= null
    ) : AnalyticsEvent(
        eventName = "RC Paywall Displayed",
        properties = mapOf("Is Successful" to isSuccessful) + (placement?.let { mapOf("placement" to it) } ?: emptyMap())
    )

    data class RCPurchaseFail(
        val status: String,
        val message: String?,
        val paywallExperiment: String? = null,
        val placement: String? = null
    ) : AnalyticsEvent(
        eventName = "rc_purchase_fail",
        properties = buildMap {
            put("status", status)
            // A null message is sent as an empty string, so the "message" key is always present,
            // unlike the two optional keys below.
            put("message", message.orEmpty())
            // A null experiment or placement leaves its key out of the map entirely rather than
            // sending an empty value.
            paywallExperiment?.let { put("paywall_experiment", it) }
            placement?.let { put("placement", it) }
        }
    )

    data object RateUsPopupDismissed : AnalyticsEvent("Rate Us Popup Dismissed", null)

    data class RateUsRatingSelected(val rating: Int) : AnalyticsEvent(
        eventName = "Rate Us Rating Selected",
        properties = mapOf("rating" to rating)
    )

    data object ReadyForTheSecretClicked : AnalyticsEvent(
        eventName = "ready_for_the_secret_clicked",
        properties = null
    )

    data class RewardedLoopBypassTriggered(
        val appPackageName: String,
        val adNetworkName: String
    ) : AnalyticsEvent(
        eventName = "Rewarded Loop Bypass Triggered",
        properties = mapOf(
            "App Package Name" to appPackageName,
            "Ad Network Name" to adNetworkName
        )
    )

    data object RewardedSystemWheelSpinClicked : AnalyticsEvent(
        eventName = "rewarded_system_wheel_spin_clicked",
        properties = null
    )

    data class SecurityQuestionChanged(
        val question: String,
        val source: String
    ) : AnalyticsEvent(
        eventName = "Security Question Changed",
        properties = mapOf(
            "Question" to question,
            "Source" to source
        )
    )

    /**
     * The caller supplies the event name, and no properties are attached, so each distinct string
     * becomes its own event.
     */
    data class SetPasscodeEvents(val event: String) : AnalyticsEvent(eventName = event)

    data object ShowMePrizesClicked : AnalyticsEvent(
        eventName = "show_me_prizes_clicked",
        properties = null
    )

    data class SmartRelockTriggered(
        val attemptNumber: Int,
        val relockSuccess: Boolean
    ) : AnalyticsEvent(
        eventName = "Smart Relock Triggered",
        properties = mapOf(
            "Attempt Number" to attemptNumber,
            "Relock Success" to relockSuccess
        )
    )
}
