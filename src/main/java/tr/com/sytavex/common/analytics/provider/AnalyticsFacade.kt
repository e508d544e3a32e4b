/*
 * Routes analytics calls either straight to Mixpanel or out to each provider in the injected set.
 * Screen visits, generic events and user profile updates go only to Mixpanel. Subscription
 * payments, unlock counts, ad impressions, premium starts and utilities events are passed
 * unchanged to every provider, in the set's iteration order. The facade keeps no state of its own
 * and needs no call order, and the premium flag for ad impressions is read from the premium
 * manager at call time.
 */
package tr.com.sytavex.common.analytics.provider

import android.content.Context
import tr.com.sytavex.common.analytics.mixpanel.Mixpanel
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.premium.PremiumManager

/*
 * Sends some events to Mixpanel directly and others to every registered analytics provider.
 */
class AnalyticsFacade(
    private val providers: Set<AnalyticsProvider>,
    private val mixpanel: Mixpanel,
    private val premiumManager: PremiumManager
) {

    fun trackEvent(event: AnalyticsEvent) = mixpanel.trackEvent(event)

    fun updateUserProperties(themeCategory: String?) = mixpanel.updateUserProfile(themeCategory)

    fun updateParticularPropertiesField(fieldName: String, fieldValue: Any?) =
        mixpanel.updateParticularPropertiesField(fieldName, fieldValue)

    /**
     * Builds a VisitScreen event without a paywall experiment; the two-argument overload below
     * adds one.
     */
    fun visitScreen(screenName: String) = mixpanel.trackEvent(AnalyticsEvent.VisitScreen(screenName))

    fun visitScreen(screenName: String, paywallExperiment: String?) =
        mixpanel.trackEvent(AnalyticsEvent.VisitScreen(screenName, paywallExperiment))

    // Each lock screen shown is logged as a visit of the lock screen.
    fun logLockScreenShown() = visitScreen("Lock Screen")

    /**
     * Unlike trackEvent, this skips Mixpanel entirely.
     */
    fun trackSubscriptionPaymentEvent(event: AnalyticsEvent) {
        providers.forEach { it.trackSubscriptionPaymentEvent(event) }
    }

    fun trackUnlockedTimesEvent(event: AnalyticsEvent) {
        providers.forEach { it.trackUnlockedTimesEvent(event) }
    }

    fun trackAdImpression(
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
    ) {
        // The premium flag is read once per provider inside the loop, so each provider gets the
        // value current at the moment of its own call.
        providers.forEach { provider ->
            provider.trackAdImpression(
                context = context,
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
                activePremiumSubscription = premiumManager.premium
            )
        }
    }

    fun sendStartedPremiumSubscriptionEvent(event: AnalyticsEvent) {
        providers.forEach { it.sendStartedPremiumSubscriptionEvent(event) }
    }

    fun trackUtilitiesEvent(event: AnalyticsEvent) {
        providers.forEach { it.trackUtilitiesEvent(event) }
    }
}
