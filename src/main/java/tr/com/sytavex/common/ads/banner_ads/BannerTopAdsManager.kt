/*
 * Keeps one AppLovin MAX top banner view and loads it, optionally after an Amazon bid request.
 * loadBanner skips the request when the unit id is blank or a request is already in flight;
 * otherwise createBannerAd destroys the old view on the main thread, builds a new one with
 * auto-refresh stopped, and loads it either directly or through loadAmazonAd. The listener
 * callbacks clear isBannerRequestActive and log latency. addBanner moves the view into a container
 * and reports when it leaves the window. The shared tag field labels revenue and
 * visibility-duration events.
 */
package tr.com.sytavex.common.ads.banner_ads

import com.amazon.aps.ads.model.ApsAdNetwork
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import tr.com.sytavex.common.ads.AdIdConfig
import tr.com.sytavex.common.ads.common.AdEventManager
import tr.com.sytavex.common.ads.common.DisplayType
import tr.com.sytavex.common.ads.common.LockScreenAdClickGuard

class BannerTopAdsManager(
    val context: Context,
    private val adEventManager: AdEventManager,
    private val adIdConfig: AdIdConfig,
    private val lockScreenAdClickGuard: LockScreenAdClickGuard,
) {
    private val logger: Timber.Forest
        get() = Timber.Forest

    /**
     * Log tag applied before each debug line; visibility logs use their own tag instead.
     */
    private var BANNER_TOP_ADS_TAG = "BANNER_TOP_ADS_TAG"
    private var maxAdViewBanner: MaxAdView? = null

    /**
     * Set after a load starts and cleared by onAdLoaded, onAdLoadFailed or onAdDisplayFailed, so
     * loadBanner drops calls in between.
     */
    var isBannerRequestActive = false
    /**
     * Paired with loadedTimeBanner for the latency log: a request at 5,000 ms and a load at 5,800
     * ms logs 800 ms.
     */
    private var loadRequestTimeBanner: Long = 0
    private var loadedTimeBanner: Long = 0

    private var isTrackingEnabled = false
    /**
     * Zero means no display has been seen since tracking was enabled.
     */
    private var visibleStartTime: Long = 0L
    /**
     * Set by addBanner and enableVisibilityTracking, and read later by the revenue and duration
     * events.
     */
    private var tag: String = ""

    // ##### START - APPLOVIN ######

    private suspend fun createBannerAd(medianTag: String?) {
        logger.tag(BANNER_TOP_ADS_TAG)
        logger.d("APPLOVIN : BANNER TOP CREATE")
        loadRequestTimeBanner = SystemClock.elapsedRealtime()

        // Releases the previous view and its listeners before the field is replaced, so only one
        // banner instance holds callbacks.
        destroyTopBanner()
        maxAdViewBanner = MaxAdView(adIdConfig.applovinBannerTopId, MaxAdFormat.BANNER, context).apply {
            setPlacement(medianTag)
            setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            // With refresh stopped, a new creative arrives only through another loadBanner call.
            stopAutoRefresh()
            setListener(maxAdViewBannerAdListener)
            setRevenueListener(revenueListenerBanner)
            setExtraParameter("adaptive_banner", "true")
            setLocalExtraParameter("adaptive_banner_width", 400)
            adFormat.getAdaptiveSize(400, context).height
        }

        // With Amazon initialised, the MAX load is deferred until the Amazon bid returns.
        if (adIdConfig.isAmazonInit) {
            loadAmazonAd()
        } else {
            logger.tag(BANNER_TOP_ADS_TAG)
            logger.d("APPLOVIN : CREATE AND LOAD MRECT - AMAZON=FALSE ")
            maxAdViewBanner?.loadAd()
        }
        adEventManager.onAdRequest("Banner", adIdConfig.applovinBannerTopId)
    }

    private suspend fun destroyTopBanner() {
        withContext(Dispatchers.Main) {
            // Clears the field before destroy so nothing else picks up a view that is being torn
            // down.
            maxAdViewBanner?.apply {
                maxAdViewBanner = null
                destroy()
                setListener(null)
                setRevenueListener(null)
                logger.tag(BANNER_TOP_ADS_TAG)
                logger.d("BANNER TOP - DESTROY")
            }
        }
    }

    /**
     * Detaches the view from its current parent because Android throws when addView gets a child
     * that already has a parent.
     */
    private fun getBanner(): MaxAdView? {
        return maxAdViewBanner?.also { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    /**
     * Reads tag when revenue arrives, so it reports whichever tag was set last.
     */
    val revenueListenerBanner = MaxAdRevenueListener { maxAd ->
        adEventManager.onAdRevenue("Banner", maxAd, tag)
    }

    private val maxAdViewBannerAdListener = object : MaxAdViewAdListener {

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            // Clearing the flag here lets the next loadBanner build a fresh view.
            isBannerRequestActive = false
            logger.tag(BANNER_TOP_ADS_TAG)
            logger.d("APPLOVIN : BANNER TOP DISPLAY FAILED")
            adEventManager.onAdDisplayFailed("Banner", ad, error.code, error.message)
        }

        override fun onAdDisplayed(ad: MaxAd) {
            logger.tag(BANNER_TOP_ADS_TAG)
            logger.d("APPLOVIN : BANNER TOP DISPLAY")
            adEventManager.onAdDisplayed(DisplayType.BANNER_TOP)
            // Starts timing only when enableVisibilityTracking ran first; otherwise a display is
            // only logged and reported.
            if (isTrackingEnabled) {
                visibleStartTime = SystemClock.elapsedRealtime()
                logger.tag("AdVisibilityTracker")
                logger.i("Visibility tracking started for tag: $tag")
            }
        }

        override fun onAdHidden(ad: MaxAd) {
            logger.tag(BANNER_TOP_ADS_TAG)
            logger.d("APPLOVIN : BANNER TOP HIDDEN")
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            isBannerRequestActive = false
            logger.tag(BANNER_TOP_ADS_TAG)
            logger.d("APPLOVIN : BANNER TOP LOAD FAILED - code : ${error.code}--message:${error.message}")
            adEventManager.onAdLoadFailed("Banner", adUnitId, error.code)
        }

        override fun onAdLoaded(ad: MaxAd) {
            loadedTimeBanner = SystemClock.elapsedRealtime()
            logger.tag(BANNER_TOP_ADS_TAG)
            logger.d("APPLOVIN : BANNER TOP LOADED ${ad.networkName}")

            isBannerRequestActive = false
            logger.tag(BANNER_TOP_ADS_TAG)
            logger.d("Latency-Banner ${loadedTimeBanner - loadRequestTimeBanner} ms")
        }

        override fun onAdClicked(ad: MaxAd) {
            // Reports the click for the same slot that addBanner registers as the container.
            lockScreenAdClickGuard.onAdClicked(LockScreenAdClickGuard.AdSlot.BANNER_TOP_MIDDLE)
            adEventManager.onAdClicked("Banner", ad)
        }

        override fun onAdCollapsed(ad: MaxAd) = Unit

        override fun onAdExpanded(ad: MaxAd) = Unit
    }
    // ##### END - APPLOVIN ######

    // ##### START - AMAZON PUBLISHER SERVICE ######
    private fun loadAmazonAd() {
        // Uses the fixed standard banner size for the Amazon slot, not the adaptive size set on
        // the MAX view.
        val size: AppLovinSdkUtils.Size = MaxAdFormat.BANNER.size
        DTBAdRequest(context, DTBAdNetworkInfo(ApsAdNetwork.MAX)).apply {
            setSizes(DTBAdSize(size.width, size.height, adIdConfig.amazonBannerSlotId))
            // Both callbacks go on to the MAX load, so an Amazon failure never blocks the banner.
            // They read maxAdViewBanner when they run, so they act on whatever view is current
            // then and do nothing if it is null.
            loadAd(object : DTBAdCallback {
                override fun onFailure(adError: AdError) {
                    maxAdViewBanner?.setLocalExtraParameter("amazon_ad_error", adError)
                    maxAdViewBanner?.loadAd()
                }

                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    maxAdViewBanner?.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                    maxAdViewBanner?.loadAd()
                }
            })
        }
    }
    // ##### END - AMAZON PUBLISHER SERVICE ######


    fun addBanner(view: ViewGroup, onDetached: (() -> Unit)? = null, tag: String) {
        // Empties the container first, so it stays blank when no banner exists yet.
        view.removeAllViews()
        this.tag = tag
        if (maxAdViewBanner != null) {
            lockScreenAdClickGuard.registerAdContainer(
                LockScreenAdClickGuard.AdSlot.BANNER_TOP_MIDDLE, view
            )
            view.addView(getBanner())
        }

        // If the banner is still not in a window after being added, the container is not on
        // screen, so onDetached fires at once. Otherwise a one-shot listener fires it on the next
        // detach. No banner means no callback.
        maxAdViewBanner?.let { bannerAdView ->
            if (!bannerAdView.isAttachedToWindow) {
                onDetached?.invoke()
            } else {
                bannerAdView.addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) = Unit
                    override fun onViewDetachedFromWindow(v: View) {
                        bannerAdView.removeOnAttachStateChangeListener(this)
                        onDetached?.invoke()
                    }
                })
            }
        }
    }

    /**
     * Resets the start time so an earlier display is not counted; timing begins at the next
     * onAdDisplayed.
     */
    fun enableVisibilityTracking(tag: String) {
        logger.tag("AdVisibilityTracker")
        logger.i("BANNER_TOP/MIDDLE-Visibility tracking ENABLED for tag: $tag")
        this.tag = tag
        isTrackingEnabled = true
        visibleStartTime = 0L
    }

    /**
     * Does nothing unless tracking is enabled, and always ends tracking. A display at 10,000 ms
     * stopped at 13,500 ms reports 3,500 ms.
     */
    fun stopAndRecordVisibility() {
        if (!isTrackingEnabled) return
        if (visibleStartTime > 0) {
            val visibleDuration = SystemClock.elapsedRealtime() - visibleStartTime
            logger.tag("AdVisibilityTracker")
            logger.i("BANNER_TOP/MIDDLE-Visibility tracking STOPPED for tag: $tag. Final duration: $visibleDuration ms")
            adEventManager.onAdDisplayDuration("Banner-Top/Middle", visibleDuration, tag)
        } else {
            logger.tag("AdVisibilityTracker")
            logger.i("BANNER_TOP/MIDDLE-Visibility tracking STOPPED for tag: $tag, but ad was never displayed.")
        }
        isTrackingEnabled = false
        visibleStartTime = 0L
    }

    suspend fun loadBanner(medianTag: String?) {
        // A blank unit id returns before the request flag is touched.
        if (adIdConfig.applovinBannerTopId.isBlank()) {
            logger.tag(BANNER_TOP_ADS_TAG)
            logger.w("APPLOVIN : BANNER TOP - no ad unit id for this flavor, skipping load")
            return
        }
        if (isBannerRequestActive) {
            logger.tag(BANNER_TOP_ADS_TAG)
            logger.d("APPLOVIN : BANNER TOP LOADING....... -> ")
            return
        } else {
            // The flag is set only after createBannerAd returns, which includes the main-thread
            // destroy step.
            createBannerAd(medianTag)
            logger.tag(BANNER_TOP_ADS_TAG)
            logger.d("APPLOVIN : BANNER TOP LOAD REQUEST")
            isBannerRequestActive = true
        }
    }
}
