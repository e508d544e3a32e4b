/*
 * Reports ad impressions to the Firebase analytics wrapper, mapping adUnitId to adUnitName,
 * networkName to adSource and revenue to value. Currency, precision, placement, country, network
 * placement id and the premium flag are not forwarded, and no other provider callback is
 * overridden here.
 */
package tr.com.sytavex.common.analytics.provider

import android.content.Context
import tr.com.sytavex.common.analytics.firebase.Analytics

class FirebaseAnalyticsProvider : AnalyticsProvider {

    private val tag = "firebaseAnalytics"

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
        Analytics.instance().adImpression(
            context = context,
            adPlatform = adPlatform,
            adUnitName = adUnitId,
            adFormat = adFormat,
            adSource = networkName,
            value = revenue,
        )
    }
}
