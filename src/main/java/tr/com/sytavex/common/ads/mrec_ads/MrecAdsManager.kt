/*
 * Manages one AppLovin MAX MREC ad view that is rebuilt for each load, optionally preceded by an
 * Amazon bid, then moved into whichever container shows it. loadMRECT checks the in-flight flag
 * and calls createMRECTAndLoad. That method destroys the old view, picks an ad unit by user cohort
 * and starts the load, either directly or from the Amazon callbacks. The shared listener clears
 * the in-flight flag on terminal events and records fill, latency and network. The tag and baseTag
 * set by addMRECT or enableVisibilityTracking then label revenue, analytics and on-screen duration
 * events.
 */
package tr.com.sytavex.common.ads.mrec_ads

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.ads.AdIdConfig
import tr.com.sytavex.common.ads.AdIdSelector
import tr.com.sytavex.common.ads.UserAdCohort
import tr.com.sytavex.common.ads.common.AdDisplayedModule
import tr.com.sytavex.common.ads.common.AdEventManager
import tr.com.sytavex.common.ads.common.DisplayType
import tr.com.sytavex.common.ads.common.LockScreenAdClickGuard
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

/**
 * Holds mutable state with no locking, so callers are expected to use one instance from a
 * consistent thread, apart from destroyMrec, which hops to Main.
 */
class MrecAdsManager(
    val context: Context,
    private val adEventManager: AdEventManager,
    private val adIdSelector: AdIdSelector,
    private val adIdConfig: AdIdConfig,
    private val settingsDataManager: SettingsDataManager,
    private val lockScreenAdClickGuard: LockScreenAdClickGuard,
) {

    /**
     * Used as the Timber tag before most log calls; Timber.tag applies only to the next log call
     * on the same thread, so it is set again each time.
     */
    private var MREC_ADS_TAG = "MREC_ADS_TAG"
    var maxAdViewMRECT: MaxAdView? = null
    /**
     * Both latency timestamps use elapsedRealtime, so the difference is unaffected by wall-clock
     * changes.
     */
    private var loadRequestTimeMrect: Long = 0
    private var loadedTimeMRECT: Long = 0
    /**
     * True from a request that produced a view until load, load failure, display failure or hidden
     * clears it; while true, loadMRECT returns without requesting.
     */
    var isMRECTRequestActive: Boolean = false

    /**
     * Zero means the ad has not been displayed since tracking was enabled; stopAndRecordVisibility
     * reports no duration in that case.
     */
    private var visibleStartTime: Long = 0L // Görünür olma anı (ms)
    private var isTrackingEnabled: Boolean = false
    /**
     * Shared placement label, written by both addMRECT and enableVisibilityTracking and read by
     * the revenue and duration events, so the latest writer wins.
     */
    private var tag: String = ""
    /**
     * Chooses which module's analytics event is sent; when it is null, no impression or click
     * analytics are sent.
     */
    private var baseTag: AdDisplayedModule? = null
    /**
     * Set on each successful load and reset by destroyMrec, so it reflects only the current view.
     */
    var isFilled: Boolean = false

    /**
     * One listener instance is attached to every newly created view, so these callbacks always
     * update this manager's shared state.
     */
    private val maxAdViewMRECTAdListener = object : MaxAdViewAdListener {

        override fun onAdClicked(ad: MaxAd) {
            // The click guard is told first, before logging and event reporting.
            lockScreenAdClickGuard.onAdClicked(LockScreenAdClickGuard.AdSlot.MREC)
            Timber.tag(MREC_ADS_TAG)
            Timber.d("APPLOVIN : MRECT CLICK")

            MrecAdsListener.setInterstitialValue(
                MrecAdsStatus.CLICK,
            )

            val networkName = ad.networkName.toString()
            // Records the clicked network name as a Crashlytics custom key.
            FirebaseCrashlytics.getInstance().setCustomKey("lastClickedMrect", networkName)
            adEventManager.onAdClicked(
                "MREC",
                ad,
            )
            sendAnalyticsAdClicked(context)
        }

        override fun onAdDisplayFailed(
            ad: MaxAd,
            error: MaxError,
        ) {
            // Clearing the flag lets the next loadMRECT build a fresh view instead of being
            // ignored.
            this@MrecAdsManager.isMRECTRequestActive = false
            Timber.tag(MREC_ADS_TAG)
            Timber.d("APPLOVIN : MRECT DISPLAY_FAILED ${error.message}")
            adEventManager.onAdDisplayFailed("MREC", ad, error.code, error.message)
        }

        override fun onAdDisplayed(ad: MaxAd) {
            Timber.tag(MREC_ADS_TAG)
            Timber.d("APPLOVIN : MRECT DISPLAY")

            Timber.tag("AdIdSelector")

            Timber.d("APPLOVIN : MRECT DISPLAY ${ad.adUnitId}")
            adEventManager.onAdDisplayed(
                DisplayType.MREC,
            )
            // The start time is recorded only while tracking is enabled; a later display
            // overwrites it, so duration is measured from the most recent display.
            if (isTrackingEnabled) {
                visibleStartTime = SystemClock.elapsedRealtime()
                Timber.tag("AdVisibilityTracker")
                Timber.v("Visibility tracking started for tag: $tag")
            }
        }

        override fun onAdHidden(ad: MaxAd) {
            // Hidden also ends the request, so a new load is allowed afterwards.
            this@MrecAdsManager.isMRECTRequestActive = false
            Timber.tag(MREC_ADS_TAG)
            Timber.d("APPLOVIN : MRECT HIDDEN")
        }

        override fun onAdLoadFailed(
            adUnitId: String,
            e: MaxError,
        ) {
            // After a failed load, the view stays in place but unfilled, and the cleared flag
            // allows a retry.
            this@MrecAdsManager.isMRECTRequestActive = false
            Timber.tag(MREC_ADS_TAG)

            Timber.d("APPLOVIN : MRECT LOAD_FAILED ${e.code}")

            adEventManager.onAdLoadFailed("MREC", adUnitId, e.code)
        }

        override fun onAdLoaded(ad: MaxAd) {
            this@MrecAdsManager.isFilled = true
            loadedTimeMRECT = SystemClock.elapsedRealtime()
            // The persisted load time is wall-clock milliseconds, unlike the elapsedRealtime
            // values used for latency.
            val calendar = Calendar.getInstance()
            val currentTime = calendar.timeInMillis
            settingsDataManager.lastMRECLoadTime = currentTime
            settingsDataManager.lastMrecMediationNetwork = ad.networkName
            Timber.tag(MREC_ADS_TAG)
            Timber.d("APPLOVIN : MRECT LOADED ${ad.networkName}")
            this@MrecAdsManager.isMRECTRequestActive = false
            Timber.tag(MREC_ADS_TAG)
            // Example: a request at 5000 ms and a load at 5450 ms logs 450 ms.
            Timber.d("Latency-MRECT ${loadedTimeMRECT - loadRequestTimeMrect} ms")
        }

        // Collapse and expand events are ignored.
        override fun onAdCollapsed(ad: MaxAd) {

        }

        override fun onAdExpanded(ad: MaxAd) {

        }
    }

    /**
     * Forwards impression-level ad revenue to the ad event manager and
     * reports an ad impression for the current module.
     */
    val revenueListenerMrect = MaxAdRevenueListener { ad ->
        adEventManager.onAdRevenue("MREC", ad, tag)
        Timber.tag(MREC_ADS_TAG)
        Timber.d("MREC - ON REVENUE")
        sendAnalyticsAdImpression(context)
    }

    private suspend fun createMRECTAndLoad(placement: String?) {
        Timber.tag(MREC_ADS_TAG)
        Timber.d("APPLOVIN : MRECT createMRECTAndLoad")
        // The previous view is destroyed before the new one is created, so at most one view is
        // held and isFilled starts false for each load.
        destroyMrec()
        // The when covers every cohort, so an ad unit id is always chosen, though it may be blank.
        val adUnitId = when (adIdSelector.getUserAdCohort()) {
            UserAdCohort.DAY_0_TO_2 -> adIdConfig.applovinDay0ToDay2LockScreenMrecId
            UserAdCohort.DAY_2_TO_7 -> adIdConfig.applovinDay2ToDay7MrecId
            UserAdCohort.DAY_7_PLUS -> adIdConfig.applovinAfterDay7LockScreenMrecId
        }
        // Returning here leaves maxAdViewMRECT null, so loadMRECT leaves the in-flight flag false
        // and a later call can try again.
        if (adUnitId.isBlank()) {
            Timber.tag(MREC_ADS_TAG)

            Timber.i("APPLOVIN : MRECT - no ad unit id for current cohort/flavor, skipping load")
            return
        }
        // Auto-refresh is stopped on the new view, so a new ad arrives only through another
        // loadMRECT call.
        maxAdViewMRECT = MaxAdView(adUnitId, MaxAdFormat.MREC, context).also { mrect ->
            mrect.setListener(maxAdViewMRECTAdListener)
            mrect.setRevenueListener(revenueListenerMrect)
            mrect.setPlacement(placement)
            mrect.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            mrect.stopAutoRefresh()
        }
        // On the Amazon path, loadAd runs later from the bid callback, on both success and
        // failure, so the MAX load always happens once.
        if (adIdConfig.isAmazonInit) {
            loadAmazonAd()
        } else {
            Timber.tag(MREC_ADS_TAG)
            Timber.d("APPLOVIN : CREATE AND LOAD MRECT - AMAZON=FALSE ")
            maxAdViewMRECT?.loadAd()
        }
        // The request event and start time are recorded once per created view, whichever path
        // started the load.
        adEventManager.onAdRequest("MREC", adUnitId)
        loadRequestTimeMrect = SystemClock.elapsedRealtime()
    }

    /**
     * Detaches the shared ad view from its current parent so it can be added elsewhere.
     */
    private fun getMrec(): MaxAdView? {
        val view = maxAdViewMRECT ?: return null
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }



    /**
     * Moves the shared `MaxAdView` into [view] and invokes [onDetached] once
     * the ad view is detached from its window, or right away if it is not
     * attached to one.
     */
    fun addMRECT(
        view: ViewGroup,
        baseTag: AdDisplayedModule? = null,
        tag: String,
        onDetached: (() -> Unit)? = null,
    ) {
        // Tags are stored even when no view exists yet, so later revenue and analytics use them.
        this.tag = tag
        this.baseTag = baseTag
        // Without a loaded view, nothing is added and the click guard is not registered.
        maxAdViewMRECT?.let {
            lockScreenAdClickGuard.registerAdContainer(
                LockScreenAdClickGuard.AdSlot.MREC,
                view,
            )
            it.tag = tag
            view.addView(getMrec())
            Timber.tag(MREC_ADS_TAG)
            Timber.d("APPLOVIN : MRECT ADDED VIEW ${tag}")
        }
        maxAdViewMRECT?.let {
            // If the view is not attached to a window after adding, onDetached runs immediately;
            // otherwise it runs on the first detach.
            if (!it.isAttachedToWindow) {
                onDetached?.invoke()
            } else {
                it.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) = Unit

                    override fun onViewDetachedFromWindow(v: View) {
                        // The listener removes itself, so each addMRECT call triggers onDetached
                        // at most once.
                        it.removeOnAttachStateChangeListener(this)
                        onDetached?.invoke()
                    }
                })
            }
        }
    }

    /**
     * Loads the MREC ad. The amazon call will not be made if the load
     * call is already active.
     */
    suspend fun loadMRECT(placement: String?) {
        if (isMRECTRequestActive) {
            Timber.tag(MREC_ADS_TAG)
            Timber.d("APPLOVIN : MRECT LOADING....... -> ")
            return
        }
        createMRECTAndLoad(placement)
        Timber.tag(MREC_ADS_TAG)
        Timber.d("APPLOVIN : MRECT LOAD REQUEST : $placement")
        // The flag becomes true only when a view was created, so a blank ad unit id never blocks
        // later loads.
        isMRECTRequestActive = maxAdViewMRECT != null
    }

    /**
     * Enables visibility tracking for this ad unit with a specific tag.
     * @param tag Identifier for the ad placement, used in logs and reported events.
     */
    fun enableVisibilityTracking(tag: String) {
        Timber.tag("AdVisibilityTracker")
        Timber.v("MREC-Visibility tracking ENABLED for tag: $tag")
        this.tag = tag
        this.isTrackingEnabled = true
        // Any earlier display time is discarded, so only displays after this call count toward the
        // duration.
        this.visibleStartTime = 0L // Reset display time
    }

    /**
     * Stops visibility tracking for this ad unit.
     * If the ad was visible, it records the final duration.
     */
    fun stopAndRecordVisibility() {
        // Without a prior enableVisibilityTracking call, this does nothing and reports nothing.
        if (!isTrackingEnabled) return
        if (visibleStartTime > 0L) {
            // Example: displayed at 10000 ms and stopped at 13500 ms reports 3500 ms for the
            // current tag.
            val viewableDuration = SystemClock.elapsedRealtime() - visibleStartTime
            Timber.tag("AdVisibilityTracker")
            Timber.v("MREC-Visibility tracking STOPPED for tag: $tag. Final duration: $viewableDuration ms")
            adEventManager.onAdDisplayDuration("MREC", viewableDuration, tag)
        } else {
            Timber.tag("AdVisibilityTracker")
            Timber.v("MREC-Visibility tracking STOPPED for tag: $tag, but ad was never displayed.")
        }
        // Tracking is turned off, so further display callbacks don't start a timer until it is
        // enabled again.
        this.isTrackingEnabled = false
        this.visibleStartTime = 0L
    }

    private fun loadAmazonAd() {
        // The request targets the MAX network with one 300x250 size, using the configured Amazon
        // MREC slot.
        val dtbAdRequest = DTBAdRequest(context, DTBAdNetworkInfo(ApsAdNetwork.MAX))
        dtbAdRequest.setSizes(
            DTBAdSize(
                300,
                250,
                adIdConfig.amazonMrecSlotId,
            ),
        )
        dtbAdRequest.loadAd(
            object : DTBAdCallback {
                override fun onFailure(adError: AdError) {
                    Timber.tag(MREC_ADS_TAG)
                    Timber.d("APPLOVIN :AMAZON  MRECT FAILED REQUEST  -" + adError.message + " - " + adError.code)
                    // The Amazon error is passed to MAX as a local extra parameter before the load
                    // continues without a bid.
                    maxAdViewMRECT?.setLocalExtraParameter(
                        "amazon_ad_error",
                        adError as Any,
                    )
                    maxAdViewMRECT?.loadAd()
                }

                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    // The bid response is passed as its string form under a separate key, then the
                    // MAX load starts.
                    maxAdViewMRECT?.setLocalExtraParameter(
                        "amazon_ad_response",
                        dtbAdResponse.toString(),
                    )
                    maxAdViewMRECT?.loadAd()
                    Timber.tag(MREC_ADS_TAG)
                    Timber.d("APPLOVIN : AMAZON MRECT LOAD SUCCESS ")
                }
            },
        )
    }

    /**
     * Destroy the MREC's stored reference, the ad view itself and its listeners.
     */
    private suspend fun destroyMrec() = withContext(Dispatchers.Main) {
        // Runs on the Main dispatcher because it touches an Android View, which must be used on
        // the UI thread.
        isFilled = false
        val mrec = maxAdViewMRECT
        if (mrec != null) {
            // The field is cleared before destroy, so any later access to maxAdViewMRECT sees null
            // rather than a destroyed view.
            maxAdViewMRECT = null
            mrec.destroy()
            mrec.setListener(null)
            mrec.setRevenueListener(null)
            Timber.tag(MREC_ADS_TAG)

            Timber.d("MREC - DESTROY")
        }
    }

    private fun sendAnalyticsAdImpression(context: Context) {
        // Each module maps to its own impression event; a null baseTag skips reporting.
        baseTag?.let {
            when (it) {
                AdDisplayedModule.SAFE_VAULT -> Analytics.instance().vaultAdImpression(context)
                AdDisplayedModule.CLEANER -> Analytics.instance().cleanerAdImpression(context)
                AdDisplayedModule.BROWSER -> Analytics.instance().browserAdImpression(context)
                AdDisplayedModule.APP_BLOCKER -> Analytics.instance().zalveTroAdImpression(context)
            }
        }
    }

    private fun sendAnalyticsAdClicked(context: Context) {
        // Mirrors the impression mapping, but for clicks; it is called from onAdClicked after the
        // click guard and event manager are notified.
        baseTag?.let {
            when (it) {
                AdDisplayedModule.SAFE_VAULT -> Analytics.instance().vaultAdClicked(context)
                AdDisplayedModule.CLEANER -> Analytics.instance().cleanerAdClicked(context)
                AdDisplayedModule.BROWSER -> Analytics.instance().browserAdClicked(context)
                AdDisplayedModule.APP_BLOCKER -> Analytics.instance().zalveTroAdClicked(context)
            }
        }
    }


}
