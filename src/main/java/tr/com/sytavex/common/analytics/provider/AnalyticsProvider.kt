package tr.com.sytavex.common.analytics.provider

import android.content.Context
import tr.com.sytavex.common.analytics.model.AnalyticsEvent

/**
 * One analytics destination fed by [AnalyticsFacade]. Every provider reports ad impressions; the
 * other event kinds do nothing unless a provider overrides them.
 */
interface AnalyticsProvider {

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
        activePremiumSubscription: Boolean
    )

    fun trackEvent(event: AnalyticsEvent) {}

    fun trackSubscriptionPaymentEvent(event: AnalyticsEvent) {}

    fun trackUnlockedTimesEvent(event: AnalyticsEvent) {}

    fun sendStartedPremiumSubscriptionEvent(event: AnalyticsEvent) {}

    fun trackUtilitiesEvent(event: AnalyticsEvent) {}
}
