/*
 * Forwards ad impressions to the event tracker SDK as an AdImpressionEvent, but only while the
 * harness feature flag for Singular event config has its api switch on. Every other provider
 * callback here has an empty body, so this provider records nothing but ad impressions.
 */
package tr.com.sytavex.common.analytics.provider

import android.content.Context
import com.solvelix.eventtrackersdk.EventTrackerSDK
import com.solvelix.eventtrackersdk.model.AdImpressionEvent
import timber.log.Timber
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

class EventTrackerAnalyticsProvider(
    private val eventTrackerSDK: EventTrackerSDK
) : AnalyticsProvider {

    private val tag = "EventTrackerProvider"

    override fun trackAdImpression(
        context: Context,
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
        activePremiumSubscription: Boolean
    ) {
        // Any exception from reading the flag counts as the switch being off, so an unavailable
        // flag store turns tracking off instead of failing the ad callback.
        val useInternalTracking = try {
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_SINGULAR_EVENT_CONFIG).api
        } catch (_: Exception) {
            false
        }

        // The event is built before the flag check, and every argument is passed through
        // unchanged, nulls included.
        val event = AdImpressionEvent(
            adPlatform = adPlatform,
            adUnitId = adUnitId,
            adFormat = adFormat,
            networkName = networkName,
            revenue = revenue,
            currency = currency,
            precision = precision,
            adPlacement = adPlacement,
            country = country,
            networkPlacementId = networkPlacementId,
            activePremiumSubscription = activePremiumSubscription,
        )

        if (useInternalTracking) {
            try {
                // A failure inside the SDK is logged and swallowed so it never reaches the ad
                // callback; Timber's tag applies only to the next log call, which is why it is set
                // just before e.
                eventTrackerSDK.trackEvent(event)
            } catch (e: Exception) {
                val logger = Timber.Forest
                logger.tag(tag)
                logger.e(e, "Failed to track ad impression")
            }
        }
    }

    private fun logEvent(event: AdImpressionEvent) {
        val logger = Timber.Forest
        logger.tag("EventTrackerSDK")
        logger.i("Event skipped in debug mode: ${event.eventName} with properties: ${event.properties}")
    }

    override fun trackEvent(event: AnalyticsEvent) {}

    override fun trackSubscriptionPaymentEvent(event: AnalyticsEvent) {}
    override fun trackUnlockedTimesEvent(event: AnalyticsEvent) {}
    override fun sendStartedPremiumSubscriptionEvent(event: AnalyticsEvent) {}
}
