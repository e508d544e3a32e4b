/*
 * Contract for ad events: requests, revenue, display and its failure, dismissal, clicks, display
 * duration and load failures, mostly identified by a string ad type and the MaxAd.
 */
package tr.com.sytavex.common.ads.common

import com.applovin.mediation.MaxAd

interface AdEventListener {
    fun onAdRequest(adType: String, adUnitId: String)
    fun onAdRevenue(adType: String, ad: MaxAd, tag: String, adPlacementOverride: String? = null)
    fun onAdDisplayed(type: DisplayType? = DisplayType.NONE)
    fun onAdDisplayFailed(adType: String, ad: MaxAd, errorCode: Int, errorMessage: String? = null)
    /**
     * Parameters mirror those AdDismissTracker passes to AdEventManager.onAdDismissed.
     */
    fun onAdDismissed(
        type: AdDismissType,
        ad: MaxAd,
        placement: String,
        timeToDismissMs: Long
    )

    fun onAdClicked(adType: String, ad: MaxAd)
    fun onAdDisplayDuration(adType: String, duration_ms: Long, screenTag: String)

    fun onAdLoadFailed(adType: String, adUnitId: String, errorCode: Int)
}
