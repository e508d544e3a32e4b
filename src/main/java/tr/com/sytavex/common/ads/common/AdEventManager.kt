/*
 * Forwards each ad lifecycle callback to analytics. Display events go to one `Analytics` singleton
 * call chosen by `DisplayType`. Dismiss, request, click, display-failure and duration callbacks
 * become `AnalyticsEvent`s on `analyticsFacade`. Load failures, revenue and clicks are sent to
 * both sinks. The class keeps no state beyond its constructor values. A null network name is sent
 * as "max" and a missing placement as an empty string.
 */
package tr.com.sytavex.common.ads.common

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinSdk
import tr.com.sytavex.common.ads.MaxAdErrorCode
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

class AdEventManager(
    private val context: Context,
    private val analyticsFacade: AnalyticsFacade,
) : AdEventListener {
    val TAG = "AdEventManager"

    /**
     * Each concrete type triggers exactly one `Analytics` call; `NONE` and a null type record
     * nothing.
     */
    override fun onAdDisplayed(type: DisplayType?) {
        when (type) {
            DisplayType.INTERSTITIAL_IN_APP -> Analytics.instance().interstitialDisplayed(context)
            DisplayType.INTERSTITIAL_LOCK_SCREEN -> Analytics.instance()
                .lockScreenInterstitialDisplayed(context)

            DisplayType.MREC -> Analytics.instance().mrecDisplayed(context)
            DisplayType.BANNER_TOP -> Analytics.instance().bannerTopDisplayed(context)
            DisplayType.BANNER_BOTTOM -> Analytics.instance().bannerBottomDisplayed(context)
            DisplayType.REWARDED -> Analytics.instance().rewardedDisplayed(context)
            DisplayType.APP_OPEN -> Analytics.instance().appOpenDisplayed(context)
            DisplayType.NONE, null -> Unit
        }
    }

    override fun onAdDismissed(
        type: AdDismissType,
        ad: MaxAd,
        placement: String,
        timeToDismissMs: Long
    ) {
        // `type.key` identifies the dismiss kind. Revenue stays a `Double` here, unlike the
        // `Float` sent to `Analytics` elsewhere.
        analyticsFacade.trackEvent(
            AnalyticsEvent.MaxAdDismissed(
                type.key,
                placement,
                ad.networkName ?: "max",
                timeToDismissMs,
                ad.revenue
            )
        )
    }

    override fun onAdRequest(adType: String, adUnitId: String) {
        analyticsFacade.trackEvent(AnalyticsEvent.MaxAdRequest(adType, adUnitId))
    }

    override fun onAdLoadFailed(adType: String, adUnitId: String, errorCode: Int) {
        // The legacy sink gets the raw code as a string. The facade event gets it mapped by
        // `MaxAdErrorCode`'s `fromCode` extension, which `with` brings into scope.
        Analytics.instance().customAdFail(context, adType, errorCode.toString())
        analyticsFacade.trackEvent(
            AnalyticsEvent.MaxLoadError(
                adType,
                adUnitId,
                with(MaxAdErrorCode) { errorCode.fromCode() }
            )
        )
    }

    override fun onAdRevenue(adType: String, ad: MaxAd, tag: String, adPlacementOverride: String?) {
        // The placement is taken in order: explicit override, then the ad's own placement, then
        // "". For example, override null and `ad.placement` "home" gives "home".
        val placement = adPlacementOverride ?: ad.placement ?: ""

        // Revenue is narrowed to `Float` for this call, and the creative id is stringified even
        // when null.
        Analytics.instance().customAdImpression(
            context, adType, tag, placement,
            ad.revenue.toFloat(),
            ad.networkName, ad.adUnitId, ad.creativeId.toString()
        )

        // The currency is always reported as "USD". The country code is read from the SDK
        // configuration on every impression, and "" is used when it is null.
        analyticsFacade.trackAdImpression(
            context,
            "max",
            ad.adUnitId,
            adType,
            ad.networkName ?: "max",
            ad.revenue,
            "USD",
            ad.revenuePrecision ?: "",
            placement,
            (AppLovinSdk.getInstance(context).configuration
                .countryCode ?: ""),
            ad.networkPlacement ?: "",
        )
    }

    override fun onAdClicked(adType: String, ad: MaxAd) {
        Analytics.instance().customAdClicked(
            context, adType, ad.placement ?: "",
            ad.revenue.toFloat(), ad.networkName, ad.adUnitId, ad.creativeId.toString()
        )
        analyticsFacade.trackEvent(
            AnalyticsEvent.MaxAdClicked(
                ad.placement ?: "",
                adType,
                ad.networkName ?: "max",
                ad.adUnitId
            )
        )
    }

    override fun onAdDisplayFailed(
        adType: String, ad: MaxAd,
        errorCode: Int, errorMessage: String?
    ) {
        // The message is trimmed, and a null message is sent as "".
        analyticsFacade.trackEvent(
            AnalyticsEvent.MaxDisplayError(
                ad.placement ?: "",
                adType,
                ad.networkName ?: "max",
                ad.adUnitId,
                with(MaxAdErrorCode) { errorCode.fromCode() },
                errorMessage?.trim() ?: ""
            )
        )
    }

    override fun onAdDisplayDuration(
        adType: String, duration_ms: Long, screenTag: String
    ) {
        analyticsFacade.trackEvent(
            AnalyticsEvent.AdDisplayDuration(adType, duration_ms, screenTag)
        )
    }


}
