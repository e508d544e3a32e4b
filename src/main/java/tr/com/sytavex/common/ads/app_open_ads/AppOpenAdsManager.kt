/*
 * Loads and shows a single AppLovin MAX app-open ad and reports its lifecycle to the ad dismiss
 * tracker, the event manager and an optional listener. loadAppOpenAd must run first: it creates
 * the ad once and wires both SDK listeners. Before that, showAppOpenAd does nothing. The tag
 * passed to showAppOpenAd is kept and reused by the display and revenue callbacks. The ad reloads
 * itself after it is hidden or fails to display, but not after a load failure.
 */
package tr.com.sytavex.common.ads.app_open_ads

import timber.log.Timber
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import android.content.Context
import tr.com.sytavex.common.ads.AdIdConfig
import tr.com.sytavex.common.ads.common.AdDismissTracker
import tr.com.sytavex.common.ads.common.AdDismissType
import tr.com.sytavex.common.ads.common.AdEventManager
import tr.com.sytavex.common.ads.common.DisplayType

class AppOpenAdsManager(
    val context: Context,
    private val adEventManager: AdEventManager,
    private val adDismissTracker: AdDismissTracker,
    private val adIdConfig: AdIdConfig
) {
    var appOpenAd: MaxAppOpenAd? = null
    /**
     * Empty until showAppOpenAd runs, so revenue paid before any show is reported with an empty
     * tag.
     */
    private var tag: String = ""

    var appOpenAdsListener: AppOpenAdsListener? = null

    private val openAdsListener: MaxAdListener = object : MaxAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            Timber.tag("ADS_TAG")
            Timber.d("APPLOVIN : OPEN APP ADS LOADED")
        }

        override fun onAdDisplayed(ad: MaxAd) {
            Timber.tag("ADS_TAG")
            Timber.d("APPLOVIN : OPEN APP ADS DISPLAYED")

            // Notify ad dismiss tracker
            adDismissTracker.onAdShown(AdDismissType.APP_OPEN, ad, tag)

            // Track ad displayed
            adEventManager.onAdDisplayed(DisplayType.APP_OPEN)
        }

        override fun onAdHidden(ad: MaxAd) {
            Timber.tag("ADS_TAG")
            Timber.d("APPLOVIN : OPEN APP ADS HIDDEN")
            // Notify ad dismiss tracker
            adDismissTracker.onAdHidden(AdDismissType.APP_OPEN)
            appOpenAdsListener?.onAppOpenAdsHidden()

            // Reloading right after dismissal means a ready ad is usually waiting for the next
            // showAppOpenAd call.
            appOpenAd?.loadAd()
        }

        override fun onAdClicked(ad: MaxAd) {
            // Notify ad dismiss tracker first
            adDismissTracker.onAdClicked(AdDismissType.APP_OPEN)

            Timber.tag("ADS_TAG")
            Timber.d("APPLOVIN : OPEN APP ADS CLICKED")

            // Track ad clicked
            adEventManager.onAdClicked(
                adType = "app_open",
                ad = ad
            )
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            // No reload happens here, so after a failed load the ad stays unloaded until
            // loadAppOpenAd or showAppOpenAd is called again.
            appOpenAdsListener?.onAppOpenAdsLoadFailed()

            // Track ad load failed
            adEventManager.onAdLoadFailed(
                adType = "app_open",
                adUnitId = adUnitId,
                errorCode = error.code
            )

            Timber.tag("ADS_TAG")
            Timber.d(
                "APPLOVIN : OPEN APP ADS LOAD FAILED Error: code:${error.code}--message ${error.message}"
            )
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            // Notify ad dismiss tracker
            adDismissTracker.onAdShowFailed(AdDismissType.APP_OPEN)

            // Requests a fresh ad because the one that failed to show is not reused.
            appOpenAd?.loadAd()

            // Track ad display failed
            adEventManager.onAdDisplayFailed(
                adType = "app_open",
                ad = ad,
                errorCode = error.code,
                errorMessage = error.message
            )

            Timber.tag("ADS_TAG")
            Timber.d("APPLOVIN : OPEN APP ADS DISPLAY FAILED")
        }

    }

    val revenueListenerAppOpen = MaxAdRevenueListener { ad ->
        adEventManager.onAdRevenue("app_open", ad, tag)
        Timber.tag("ADS_TAG")
        Timber.d("APPLOVIN MRECT: MRECT REVENUE PAID")
    }

    fun loadAppOpenAd() {
        // The instance is created only once, and later calls reuse it. Every call still issues
        // loadAd and reports a new request, so calling this twice logs two requests.
        if (appOpenAd == null) {
            appOpenAd =
                MaxAppOpenAd(adIdConfig.applovinAppOpenId, context).apply {
                    setListener(openAdsListener)
                    setRevenueListener(revenueListenerAppOpen)
                }
        }
        appOpenAd?.loadAd()

        // Track ad request
        adEventManager.onAdRequest(adType = "app_open", adUnitId = adIdConfig.applovinAppOpenId)
        Timber.tag("ADS_TAG")
        Timber.d("APPLOVIN : APP OPEN ADS LOAD REQUEST ")

    }


    /**
     * The tag is stored even when the ad is null and nothing is shown.
     */
    fun showAppOpenAd(tag: String) {
        this.tag = tag
        appOpenAd?.let {
            // When not ready, this only starts a load. onAdLoaded just logs, so the ad is not
            // shown automatically once it arrives, and the caller has to call this method again.
            if (it.isReady) it.showAd() else it.loadAd()
        }
    }
}
