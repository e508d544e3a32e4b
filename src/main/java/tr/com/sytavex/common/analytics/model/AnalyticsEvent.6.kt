package tr.com.sytavex.common.analytics.model

/**
 * params defaults to null rather than an empty map, so anything reading params must handle null.
 */
sealed class AnalyticsEvent(
    val name: String,
    val params: Map<String, Any?>? = null,
) {

    /**
     * Reminder and Alarm are not events themselves; they only group the nested objects, each of
     * which extends AnalyticsEvent directly.
     */
    sealed class Reminder {
        data object ReminderError : AnalyticsEvent("Reminder Error")
        data object ReminderScheduled : AnalyticsEvent("Reminder Scheduled")
    }

    sealed class Alarm {
        data object AlarmScheduled : AnalyticsEvent("Alarm Scheduled")
        data object AlarmError : AnalyticsEvent("Alarm Error")
        data object AlarmDeleted : AnalyticsEvent("Alarm Deleted")

        data class AlarmAdCompleted(val source: String) : AnalyticsEvent("Alarm Ad Completed")

        data class AlarmTimerAdCompleted(val source: String) : AnalyticsEvent("Alarm Timer Ad Completed")
    }

    /**
     * Every subclass reports the fixed name "Paywall" with null params, since this constructor
     * passes neither through.
     */
    abstract class Paywall : AnalyticsEvent("Paywall")

    /**
     * Every subclass reports the fixed name "GameEvent" with null params.
     */
    abstract class GameEvent : AnalyticsEvent("GameEvent")

    data class PremiumOptionSelected(
        val optionName: String,
        val price: Double,
        val currency: String,
    ) : AnalyticsEvent(
            name = "Premium Option Selected",
            params = mapOf(
                "Option Name" to optionName,
                "Price" to price,
                "Currency" to currency
            )
        )

    data class PremiumSubscriptionStarted(
        val optionName: String,
        val price: Double,
        val currency: String,
        val paywallExperiment: String? = null,
        val placement: String? = null,
    ) : AnalyticsEvent(
            name = "Premium Subscription Started",
            params = mapOf(
                "Option Name" to optionName,
                "Price" to price,
                "Currency" to currency,
            ).let {
                // Optional keys are only added when a value is present
                var q = it
                /**
                 * Example: with placement "home" and no paywallExperiment, params holds the three
                 * base keys plus "placement" and no "paywall_experiment" key.
                 */
                paywallExperiment?.let { e -> q = q.plus("paywall_experiment" to e) }
                placement?.let { p -> q = q.plus("placement" to p) }
                q
            }
        )

    data object PremiumSubscriptionOfferSelected : AnalyticsEvent("Premium Subscription Offer Selected")
    data object PremiumSubscriptionOfferClosed : AnalyticsEvent("Premium Subscription Offer Closed")

    /**
     * The caller's string becomes the event name as given, with null params.
     */
    data class PermissionButtonClickEvents(val event: String) : AnalyticsEvent(event)

    data object PrivateBrowserLaunched : AnalyticsEvent("Private Browser Launched")
    data object PrivateBrowserClosed : AnalyticsEvent("Private Browser Closed")

    data object PromotionBiometricPressed : AnalyticsEvent("Promotion Biometric Pressed")
    data object PromotionBlackFridayPressed : AnalyticsEvent("Promotion Black Friday Pressed")
    data object PromotionRemoveAdsPressed : AnalyticsEvent("Promotion Remove Ads Pressed")
    data object PromotionThemesPressed : AnalyticsEvent("Promotion Themes Pressed")

    data object PaywallDismissed : AnalyticsEvent("Paywall Dismissed")
    data object PaywallOpenedViaDeepLink : AnalyticsEvent("Paywall Opened Via DeepLink")

    /**
     * These keys are snake_case, unlike the spaced keys above, and keys_value stays an Int inside
     * params.
     */
    data class PromotedRewardedKeysShown(val keysValue: Int, val screenName: String) :
        AnalyticsEvent("promoted_rewarded_keys_shown", mapOf("keys_value" to keysValue, "screen_name" to screenName))

    data class PromotedRewardedKeysClicked(val keysValue: Int, val screenName: String) :
        AnalyticsEvent("promoted_rewarded_keys_clicked", mapOf("keys_value" to keysValue, "screen_name" to screenName))
}
