/*
 * Loads and shows one AppLovin MAX banner for the lock screen bottom slot, picking the ad unit by
 * the user's cohort and, when Amazon is initialised, fetching an Amazon bid before the MAX load.
 * loadBanner guards with isBannerRequestActive and then calls createBannerAd, which destroys any
 * previous view and builds a fresh MaxAdView with auto refresh stopped. Listener callbacks clear
 * the request flag, log latency and forward events to AdEventManager. addBanner puts the current
 * view into a container once that container has a size. enableVisibilityTracking and
 * stopAndRecordVisibility time how long the banner stays shown between its display and the stop
 * call.
 */
package tr.com.sytavex.common.ads.banner_ads

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import tr.com.sytavex.common.ads.AdIdConfig
import tr.com.sytavex.common.ads.AdIdSelector
import tr.com.sytavex.common.ads.UserAdCohort
import tr.com.sytavex.common.ads.common.AdEventManager
import tr.com.sytavex.common.ads.common.DisplayType
import tr.com.sytavex.common.ads.common.LockScreenAdClickGuard

class BannerAdsManager(
    val context: Context,
    private val adEventManager: AdEventManager,
    private val adIdSelector: AdIdSelector,
    private val adIdConfig: AdIdConfig,
    private val lockScreenAdClickGuard: LockScreenAdClickGuard
) {

    /**
     * The only banner view held. It is null before the first creation, after destroyBanner, and
     * when the cohort has no ad unit id.
     */
    private var maxAdViewBanner: MaxAdView? = null
    private var isTrackingEnabled = false
    private var visibleStartTime: Long = 0L
    /**
     * Set true by loadBanner before creation. It is cleared on load, load failure, display failure
     * or a missing ad unit id, and while it is true further loadBanner calls return at once.
     */
    var isBannerRequestActive: Boolean = false
    /**
     * The elapsedRealtime values at request and at load. A request at 10000 and a load at 10350
     * log a latency of 350 ms.
     */
    private var loadRequestTimeBanner = 0L
    private var loadedTimeBanner = 0L
    /**
     * Shared by addBanner and enableVisibilityTracking, so the last caller's value is the one sent
     * with later revenue and duration events.
     */
    private var tag = ""
    private var BANNER_BOTTOM_ADS_TAG = "BANNER_BOTTOM_ADS_TAG"

    // APPLOVIN BANNER
    private suspend fun createBannerAd(placementName: String?) {
        Timber.tag(BANNER_BOTTOM_ADS_TAG).d("APPLOVIN : BANNER CREATE")
        // Stamped before destroyBanner, so the logged latency also covers tearing down the
        // previous view.
        loadRequestTimeBanner = SystemClock.elapsedRealtime()
        destroyBanner()

        // The when covers all three cohorts, so each one maps to its own configured id.
        val lockScreenBottomBannerId = when (adIdSelector.getUserAdCohort()){
            UserAdCohort.DAY_0_TO_2 -> adIdConfig.applovinDay0ToDay2LockScreenBottomBannerId
            UserAdCohort.DAY_2_TO_7 -> adIdConfig.applovinDay2ToDay7LockScreenBottomBannerId
            UserAdCohort.DAY_7_PLUS -> adIdConfig.applovinAfterDay7LockScreenBottomBannerId
        }


        // Skip the load when no ad unit id is configured for the current
        // cohort/flavor, so an empty ad-unit id never reaches AppLovin.
        if (lockScreenBottomBannerId.isNullOrBlank()) {
            Timber.tag(BANNER_BOTTOM_ADS_TAG)
                .i("APPLOVIN : BANNER - no ad unit id for current cohort/flavor, skipping load")
            isBannerRequestActive = false
            return
        }

        // Auto refresh is stopped, so a new ad arrives only through another loadBanner call.
        maxAdViewBanner = MaxAdView(lockScreenBottomBannerId, MaxAdFormat.BANNER, context).apply {
            setPlacement(placementName)
            setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            stopAutoRefresh()
            setListener(maxAdViewBannerAdListener)
            setRevenueListener(revenueListenerBanner)
            setExtraParameter("adaptive_banner", "true")
            setLocalExtraParameter("adaptive_banner_width", 400)
            val screenHeightDp = (adFormat.getAdaptiveSize(
                400,
                context
            )).height
        }

        // On the Amazon path, the MAX loadAd is deferred to the Amazon callback instead of being
        // called here.
        if (adIdConfig.isAmazonInit) {
            loadAmazonAd()
        } else {
            Timber.tag(BANNER_BOTTOM_ADS_TAG)
                .d("APPLOVIN : CREATE AND LOAD MRECT - AMAZON=FALSE ")
            maxAdViewBanner?.loadAd()
        }
        // The request is reported as soon as loading starts, before either the Amazon or the MAX
        // result arrives.
        adEventManager.onAdRequest("Banner", lockScreenBottomBannerId)
    }

    /**
     * Runs on the Main dispatcher because it touches a view. The field is cleared first, so later
     * code sees no banner while the old one is being torn down.
     */
    private suspend fun destroyBanner(){
        withContext(Dispatchers.Main) {
            maxAdViewBanner?.let { ad ->
                maxAdViewBanner = null
                ad.destroy()
                ad.setListener(null)
                ad.setRevenueListener(null)
                Timber.tag(BANNER_BOTTOM_ADS_TAG).d("BANNER BOTTOM- DESTROY")
            }
        }
    }

    /**
     * Reads tag when the revenue event fires, not when the ad was created.
     */
    val revenueListenerBanner: MaxAdRevenueListener = MaxAdRevenueListener { ad ->
        adEventManager.onAdRevenue("Banner", ad, tag)
        Timber.tag(BANNER_BOTTOM_ADS_TAG).d("BANNER - ON REVENUE")
    }

    private val maxAdViewBannerAdListener = object : MaxAdViewAdListener {
        override fun onAdExpanded(ad: MaxAd) = Unit

        override fun onAdCollapsed(ad: MaxAd) = Unit

        // Clearing the flag here lets the next loadBanner call start a new request.
        override fun onAdLoaded(ad: MaxAd) {
            loadedTimeBanner = SystemClock.elapsedRealtime()
            Timber.tag(BANNER_BOTTOM_ADS_TAG).d("APPLOVIN : BANNER LOADED ${ad.networkName}")
            isBannerRequestActive = false
            Timber.tag("ADS_TAG").d(
                ("Latency-Banner ${loadedTimeBanner - loadRequestTimeBanner}" + " ms")
            )
        }

        // The start time is set only while tracking is enabled. Each display overwrites it, so the
        // duration counts from the latest display.
        override fun onAdDisplayed(ad: MaxAd) {
            Timber.tag(BANNER_BOTTOM_ADS_TAG).d("APPLOVIN : BANNER DISPLAY")
            Timber.tag("AdIdSelector").d("APPLOVIN : BANNER DISPLAY ${ad.adUnitId}")
            adEventManager.onAdDisplayed(DisplayType.BANNER_BOTTOM)

            // Visibility tracking baþlat
            if (isTrackingEnabled) {
                visibleStartTime = SystemClock.elapsedRealtime()
                Timber.tag("AdVisibilityTracker").v("Visibility tracking started for tag: $tag")
            }
        }

        override fun onAdHidden(ad: MaxAd) {
            Timber.tag(BANNER_BOTTOM_ADS_TAG).d("APPLOVIN : BANNER HIDDEN")
        }

        // The click guard is told about the click before the click event is reported.
        override fun onAdClicked(ad: MaxAd) {
            lockScreenAdClickGuard.onAdClicked(LockScreenAdClickGuard.AdSlot.BANNER_BOTTOM)
            adEventManager.onAdClicked("Banner", ad)
        }

        // Clearing the flag on failure lets a later loadBanner call retry.
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            isBannerRequestActive = false
            Timber.tag(BANNER_BOTTOM_ADS_TAG)
                .d("APPLOVIN : BANNER LOAD FAILED - code : ${error.code}" + "--message:" + error.message)
            adEventManager.onAdLoadFailed("Banner", adUnitId, error.code)
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            isBannerRequestActive = false
            Timber.tag(BANNER_BOTTOM_ADS_TAG).d("APPLOVIN : BANNER DISPLAY FAILED")
            adEventManager.onAdDisplayFailed("Banner", ad, error.code, error.message)
        }
    }

    private fun getBanner(): MaxAdView? {
        return maxAdViewBanner?.apply {
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    /**
     * Requests an Amazon bid at the fixed MAX banner size. On success the response is handed to
     * MAX, and on failure the error is handed to MAX. Both outcomes still trigger loadAd on the
     * current view, if one exists.
     */
    private fun loadAmazonAd(){
        val height = MaxAdFormat.BANNER.size.height
        val width = MaxAdFormat.BANNER.size.width
        val slots = arrayOf(DTBAdSize(width,height,adIdConfig.amazonBannerSlotId))
        val loader = DTBAdRequest(context, DTBAdNetworkInfo(ApsAdNetwork.MAX))
        loader.setSizes(*slots)

        loader.loadAd(object : DTBAdCallback{
            override fun onFailure(adRequestError: AdError) {
                maxAdViewBanner?.setLocalExtraParameter("amazon_ad_error",adRequestError)
                maxAdViewBanner?.loadAd()
                Timber.tag(BANNER_BOTTOM_ADS_TAG).d("APPLOVIN :AMAZON  BANNER FAILED REQUEST  -"+adRequestError.message+" - "+adRequestError.code)
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                maxAdViewBanner?.setLocalExtraParameter("amazon_ad_response",dtbAdResponse)
                maxAdViewBanner?.loadAd()
                Timber.tag(BANNER_BOTTOM_ADS_TAG).d("APPLOVIN : AMAZON BANNER LOAD SUCCESS ")
            }
        })
    }

    /**
     * Does nothing if no banner has been created yet. Otherwise it detaches the view from any
     * previous parent and registers the container with the click guard.
     */
    fun addBanner(
        view: ViewGroup,
        onViewError: (() -> Unit)? = null,
        tag: String
    ) {
        this.tag = tag
        val adView = maxAdViewBanner ?:
        return

        lockScreenAdClickGuard.registerAdContainer(LockScreenAdClickGuard.AdSlot.BANNER_BOTTOM, view)

        // Eðer zaten baþka bir parenta baðlýysa güvenli þekilde ayýr
        (adView.parent as? ViewGroup)?.removeView(adView)

        // The parent check keeps the view from being added twice if this runs after another path
        // has already attached it.
        val addBannerToView = {
            if (adView.parent == null) {
                view.addView(adView)
            }
        }

        // view'a banner ekle
        if (view.width > 0 && view.height > 0) {
            addBannerToView()
        } else {
            // Waits for the first layout pass that gives the container a non-zero width and
            // height, then removes itself so the add happens once.
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (view.width > 0 && view.height > 0) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        addBannerToView()
                    }
                }
            })
        }

        // AdView hazýr deðilse callback çaðýr
        if (!adView.isAttachedToWindow) {
            onViewError?.invoke()
        } else {
            adView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    adView.removeOnAttachStateChangeListener(this)
                    onViewError?.invoke()
                }
            })
        }
    }



    /**
     * A call made while a request is still active is dropped, not queued.
     */
    suspend fun loadBanner(placementName: String?) {
        // Eðer zaten bir yükleme iþlemi devam ediyorsa çýk.
        if (isBannerRequestActive) {
            Timber.tag(BANNER_BOTTOM_ADS_TAG).d("APPLOVIN : BANNER LOADING....... -> ")
            return
        }

        // Yükleme isteði baþlýyor, bayraðý 'true' yap.
        isBannerRequestActive = true

        createBannerAd(placementName)
        Timber.tag(BANNER_BOTTOM_ADS_TAG).d("APPLOVIN : BANNER LOAD REQUEST")
    }


    /**
     * Resets the start time so a display from before this call is not counted. Timing begins at
     * the next onAdDisplayed.
     */
    fun enableVisibilityTracking(tag: String) {
        Timber.tag("AdVisibilityTracker").v("BANNER_BOTTOM-Visibility tracking ENABLED for tag: $tag")
        this.tag = tag
        isTrackingEnabled = true
        visibleStartTime = 0L // Ortam temiz
    }

    /**
     * A display at 5000 ms and a stop at 12000 ms report 7000 ms. Resetting afterwards makes a
     * second stop call return early until tracking is enabled again.
     */
    fun stopAndRecordVisibility() {
        if (!isTrackingEnabled) return // Kontrol aktif deðilse çýk

        if (visibleStartTime > 0) {
            val visibleDuration = SystemClock.elapsedRealtime() - visibleStartTime
            Timber.tag("AdVisibilityTracker").v("BANNER_BOTTOM-Visibility tracking STOPPED for tag: $tag. Final duration: ${visibleDuration} ms")
            adEventManager.onAdDisplayDuration("Banner-Bottom", visibleDuration, tag)
        } else {
            Timber.tag("AdVisibilityTracker").v("BANNER_BOTTOM-Visibility tracking STOPPED for tag: $tag, but ad was never displayed.")
        }

        // Kontrolü sýfýrla
        isTrackingEnabled = false
        visibleStartTime = 0L
    }
}
