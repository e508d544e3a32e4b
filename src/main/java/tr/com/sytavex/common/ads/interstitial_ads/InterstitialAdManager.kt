/*
 * Wraps one AppLovin MAX interstitial ad. loadInterstitial creates the ad on first use, sends only
 * the first load through an Amazon APS bid, and uses isInterstitialRequestActive to stop
 * overlapping requests. MAX callbacks, wrapped by AppHarbrManager, clear that flag, record load
 * time and latency, and reload after a hide or a display failure; load failures go through an
 * exponential back-off instead. showInterstitial stores the module and placement that later
 * display, click and revenue callbacks use for analytics, so those callbacks are credited to the
 * last show call. All state lives in plain mutable fields with no synchronization.
 */
package tr.com.sytavex.common.ads.interstitial_ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import com.amazon.aps.ads.model.ApsAdNetwork
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import timber.log.Timber
import tr.com.sytavex.common.ads.AdIdConfig
import tr.com.sytavex.common.ads.appharbr.AppHarbrManager
import tr.com.sytavex.common.ads.common.AdDismissTracker
import tr.com.sytavex.common.ads.common.AdDismissType
import tr.com.sytavex.common.ads.common.AdDisplayedModule
import tr.com.sytavex.common.ads.common.AdEventManager
import tr.com.sytavex.common.ads.common.DisplayType
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

/**
 * AppLovin interstitial wrapper with:
 * - Amazon APS preload on the first load
 * - AppHarbr blocking checks
 * - Revenue tracking
 * - Load-failure retry (exponential back-off)
 * - Analytics per-module (browser / cleaner / zalveTro / evraRia)
 */
class InterstitialAdManager(
    val context: Context,
    private val settingsDataManager: SettingsDataManager,
    private val adEventManager: AdEventManager,
    private val adDismissTracker: AdDismissTracker,
    private val adIdConfig: AdIdConfig,
    private val appHarbrManager: AppHarbrManager
) {

    /**
     * Stays null until loadInterstitial runs with a non-blank ad unit id; after that the same
     * instance is reused for every later load and show.
     */
    var interstitial: MaxInterstitialAd? = null
    /**
     * Placement of the last show that passed a non-null tag; it is passed to the dismiss tracker
     * and to revenue events.
     */
    private var tag: String = ""
    /**
     * Kept as a Double so it can go straight into pow; counts failures since the last successful
     * load.
     */
    private var retryAttemptInterstitial = 0.0
    /**
     * Once true, retryLoadRequestAfterFail posts no further retry; only createInterstitialAndLoad
     * sets it back to false.
     */
    private var isInterstitialLoadFail = false
    /**
     * True from a loadInterstitial request until a load, load failure, display failure or hide
     * callback; while true, loadInterstitial returns early.
     */
    var isInterstitialRequestActive = false

    /**
     * Monotonic elapsedRealtime timestamps, so wall-clock changes don't skew them; they are used
     * only for the latency log.
     */
    private var loadRequestTimeInter = 0L
    private var loadedTimeInter = 0L

    var exceptionCount = 0
    /**
     * Module from the last showInterstitial call; while null, click and impression analytics send
     * nothing.
     */
    private var baseTag: AdDisplayedModule? = null

    /**
     * Listener notified of load, display and hide events of the in-app interstitial.
     */
    var interstitialInAppListener: InterstitialInAppListener = InterstitialInAppListener()

    // ── MAX listeners ─────────────────────────────────────────────────────────

    private val maxAdListener = object : MaxAdListener {

        override fun onAdLoaded(ad: MaxAd) {
            Timber.tag("ADS_TAG_INTERSTITIAL")
            Timber.d("APPLOVIN : INTERSTITIAL LOADED")

            // Wall-clock time is persisted here, unlike the monotonic clock used for latency
            // below.
            settingsDataManager.lastInterstitialLoadTime =
                Calendar.getInstance().timeInMillis
            // Resetting means the next run of failures starts again at a 2 s delay.
            retryAttemptInterstitial = 0.0
            isInterstitialRequestActive = false

            loadedTimeInter = SystemClock.elapsedRealtime()
            interstitialInAppListener.onLoaded()

            // Example: request at 10000 ms and load at 11250 ms gives 1250 ms. Reloads after a
            // hide or a retry don't update loadRequestTimeInter, so their latency is measured from
            // the last createInterstitialAndLoad call.
            val elapsed = loadedTimeInter - loadRequestTimeInter
            Timber.tag("ADS_TAG_INTERSTITIAL")
            Timber.d("Latency-INTERSTITIAL $elapsed ms")
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            interstitialInAppListener.onFailedToLoad(error.code)
            adEventManager.onAdLoadFailed("interstitial", adUnitId, error.code)
            Timber.tag("ADS_TAG_INTERSTITIAL")
            Timber.d("APPLOVIN : INTERSTITIAL FAILED: ${error.message}")
            // Releases the request flag and schedules the delayed reload.
            retryLoadRequestAfterFail()
        }

        override fun onAdDisplayed(ad: MaxAd) {
            // Reports the placement from the most recent showInterstitial call.
            adDismissTracker.onAdShown(AdDismissType.INTERSTITIAL, ad, tag)
            interstitialInAppListener.onDisplayed()
            adEventManager.onAdDisplayed(DisplayType.INTERSTITIAL_IN_APP)
            Timber.tag("ADS_TAG_INTERSTITIAL")
            Timber.d("APPLOVIN : INTERSTITIAL DISPLAY ID: ${ad.adUnitId}")
        }

        override fun onAdClicked(ad: MaxAd) {
            adDismissTracker.onAdClicked(AdDismissType.INTERSTITIAL)
            adEventManager.onAdClicked("interstitial", ad)
            sendAnalyticsAdClicked(context)
        }

        /**
         * Unlike [onAdLoadFailed], no retry back-off is applied — the request slot is
         * released and a fresh load is started right away.
         */
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            isInterstitialRequestActive = false
            adDismissTracker.onAdShowFailed(AdDismissType.INTERSTITIAL)
            interstitialInAppListener.onDisplayFailed()
            // This reload bypasses loadInterstitial, so isInterstitialRequestActive stays false
            // while it runs, and a loadInterstitial call meanwhile issues another loadAd on the
            // same instance.
            interstitial?.loadAd()
            adEventManager.onAdDisplayFailed(
                "interstitial", ad, error.code, error.message,
            )
            Analytics.instance().customAdDisplayFail(
                context,
                "interstitial",
                "${error.code}-${error.message}",
            )
        }

        override fun onAdHidden(ad: MaxAd) {
            isInterstitialRequestActive = false
            adDismissTracker.onAdHidden(AdDismissType.INTERSTITIAL)
            interstitialInAppListener.onHidden()
            Timber.tag("ADS_TAG_INTERSTITIAL")
            Timber.d("APPLOVIN : INTERSTITIAL HIDDEN")
            // Starts the next load right after dismissal so a later show can find a ready ad; like
            // the display-failure path, it leaves the request flag false.
            interstitial?.loadAd()
        }
    }

    /**
     * Notify [adEventManager] on each paid impression.
     */
    val maxAdRevenueListenerInter =
        MaxAdRevenueListener { ad ->
            adEventManager.onAdRevenue("interstitial", ad, tag)
            Timber.tag("ADS_TAG_INTERSTITIAL")
            Timber.d("APPLOVIN INTERSTITIAL: INTERSTITIAL REVENUE PAID")
            // Impression analytics fire from the paid-revenue callback, not from onAdDisplayed,
            // and use the baseTag stored at show time.
            sendAnalyticsAdImpression(context)
        }

    // ── Load ──────────────────────────────────────────────────────────────────

    /**
     * Preloads an interstitial unless a request is already active.
     * Skips the load when no ad unit id is configured.
     */
    fun loadInterstitial() {
        // Checked before the request flag, so an unconfigured ad unit never marks a request as
        // active.
        if (adIdConfig.applovinInAppInterstitialId.isBlank()) {
            Timber.tag("ADS_TAG_INTERSTITIAL")
            Timber.w("APPLOVIN : INTERSTITIAL - no ad unit id for this flavor, skipping load")
            return
        }
        if (isInterstitialRequestActive) {
            Timber.tag("ADS_TAG_INTERSTITIAL")
            Timber.d("APPLOVIN : INTERSTITIAL LOADING")
            return
        }
        createInterstitialAndLoad()
        Timber.tag("ADS_TAG_INTERSTITIAL")
        Timber.d("APPLOVIN : INTERSTITIAL LOAD REQUEST")
        isInterstitialRequestActive = true
    }

    /**
     * Creates the [MaxInterstitialAd] instance if needed and starts a load,
     * going through Amazon APS on the first load when it is initialized.
     */
    private fun createInterstitialAndLoad() {
        if (interstitial == null) {
            Timber.tag("ADS_TAG_INTERSTITIAL")
            Timber.d("APPLOVIN : INTERSTITIAL NULL")
            interstitial = MaxInterstitialAd(adIdConfig.applovinInAppInterstitialId, context).also { interstitialAd ->
                interstitialAd.setListener(
                    appHarbrManager.wrapInterstitialListener(interstitialAd, maxAdListener) {
                        interstitial?.loadAd()
                    },
                )
                interstitialAd.setRevenueListener(maxAdRevenueListenerInter)
                // Sent only when a new instance is built, not on every load.
                Analytics.instance().createInterstitial(context.applicationContext)
            }
        } else {
            Timber.tag("ADS_TAG_INTERSTITIAL")
            Timber.d("APPLOVIN : INTERSTITIAL NOT NULL")
        }
        // loadAmazonAd clears isAmazonFirstLoad, so at most one APS bid is requested per manager;
        // every later load goes straight to MAX.
        if (adIdConfig.isAmazonInit && isAmazonFirstLoad) {
            Timber.tag("ADS_TAG_INTERSTITIAL")
            Timber.d("APPLOVIN : INTERSTITIAL AMAZON=TRUE")
            loadAmazonAd()
        } else {
            Timber.tag("ADS_TAG_INTERSTITIAL")
            Timber.d("APPLOVIN : INTERSTITIAL AMAZON=FALSE")
            interstitial?.loadAd()
        }
        // Logged for both paths, although on the APS path loadAd only runs once the bid callback
        // returns.
        adEventManager.onAdRequest("interstitial", adIdConfig.applovinInAppInterstitialId)
        isInterstitialLoadFail = false
        loadRequestTimeInter = SystemClock.elapsedRealtime()
    }

    /** Requests an Amazon APS video interstitial bid and hands the result to MAX before loading. */
    private fun loadAmazonAd() {
        // Cleared before the bid is sent, so a failed APS bid is not requested again.
        isAmazonFirstLoad = false
        // Marks the APS request as a bid for MAX mediation, for a 320×480 video slot.
        val adRequest = DTBAdRequest(context, DTBAdNetworkInfo(ApsAdNetwork.MAX)).apply {
            setSizes(
                DTBAdSize.DTBVideo(
                    320,
                    480,
                    adIdConfig.amazonInterstitialSlotId,
                ),
            )
        }
        adRequest.loadAd(object : DTBAdCallback {
            override fun onSuccess(adResponse: DTBAdResponse) {
                interstitial?.apply {
                    // MAX reads the APS result through these local extra parameters; both the
                    // success and failure branches call loadAd, so the MAX load runs whatever the
                    // bid outcome.
                    setLocalExtraParameter("amazon_ad_response", adResponse)
                    loadAd()
                }
                Timber.tag("ADS_TAG_INTERSTITIAL")
                Timber.d("APPLOVIN : INTERSTITIAL AMAZON SUCCESS--LOAD REQUEST ")
            }

            override fun onFailure(adError: AdError) {
                interstitial?.apply {
                    setLocalExtraParameter("amazon_ad_error", adError)
                    loadAd()
                    Timber.tag("ADS_TAG_INTERSTITIAL")
                    Timber.d("APPLOVIN : INTERSTITIAL AMAZON FAILED--LOAD  REQUEST  -${adError.message}")
                }
            }
        })
    }

    /** Resets [isInterstitialRequestActive] and retries after an exponential delay. */
    private fun retryLoadRequestAfterFail() {
        isInterstitialRequestActive = false
        // Example: the first failure waits 2^1 = 2 s, the second 4 s, the third 8 s; from the
        // sixth failure on, the exponent is capped at 6, giving 64 s.
        retryAttemptInterstitial++
        val delayMs = TimeUnit.SECONDS.toMillis(
            2.0.pow(min(6.0, retryAttemptInterstitial)).toLong(),
        )
        // Only one retry is posted per createInterstitialAndLoad call, because the flag stays true
        // after the retried loadAd fails again.
        if (!isInterstitialLoadFail) {
            Handler().postDelayed({ interstitial?.loadAd() }, delayMs)
            isInterstitialLoadFail = true
        }
    }

    // ── Show ──────────────────────────────────────────────────────────────────

    /**
     * Shows the interstitial if it is ready and AppHarbr doesn't block it.
     * A blocked interstitial is reloaded instead of shown.
     *
     * @param activity   calling [Activity] — required by MAX SDK [MaxInterstitialAd.showAd]
     * @param baseTag    module whose analytics events are sent on click / impression
     * @param tag        placement passed to MAX and to analytics
     */
    fun showInterstitial(
        activity: Activity,
        baseTag: AdDisplayedModule?,
        tag: String?,
    ) {
        // Stored before the readiness check, so even a call that shows nothing changes which
        // module later clicks and impressions are credited to.
        this.baseTag = baseTag

        interstitial?.let { ad ->
            if (ad.isReady) {

                // A blocked ad is reloaded instead of shown, and the request flag is left
                // unchanged.
                if (appHarbrManager.shouldBlockInterstitial(ad)) {
                    Timber.tag("ADS_TAG_INTERSTITIAL")
                    Timber.d("APPHARBR: In-app interstitial blocked before display.")

                        ad.loadAd()

                    return
                }

                // A null tag keeps the earlier stored placement for tracking, but showAd still
                // receives null.
                tag?.let { this.tag = it }
                ad.showAd(tag, activity)
                // Counted as soon as showAd is called, before onAdDisplayed confirms it, so it is
                // also recorded when the display later fails.
                Analytics.instance().interstitialShowed(context, tag)
                Timber.tag("ADS_TAG_INTERSTITIAL")
                Timber.d("APPLOVIN :INTERSTITIAL SHOW INTERSTITIAL $tag")
            } else {
                Timber.tag("ADS_TAG_INTERSTITIAL")
                Timber.d("APPLOVIN : INTERSTITIAL IS NOT READY  - $tag")
            }
        } ?: run {
            Timber.tag("ADS_TAG_INTERSTITIAL")
            Timber.d("Applovin : Interstitial is Null and context is Activitiy  :  ${context is Activity}")
        }
    }

    // ── Analytics helpers ─────────────────────────────────────────────────────
    private var isAmazonFirstLoad = true

    /** Fires the correct analytics event for an ad click based on [baseTag]. */
    private fun sendAnalyticsAdClicked(context: Context) {
        // Each of the four listed modules maps to its own click event.
        baseTag?.let { tag ->
            when (tag) {
                AdDisplayedModule.BROWSER ->
                    Analytics.instance().browserAdClicked(context)
                AdDisplayedModule.CLEANER ->
                    Analytics.instance().cleanerAdClicked(context)
                AdDisplayedModule.APP_BLOCKER ->
                    Analytics.instance().zalveTroAdClicked(context)
                AdDisplayedModule.SAFE_VAULT ->
                    Analytics.instance().vaultAdClicked(context)
            }
        }
    }

    /** Fires the correct analytics event for an ad impression based on [baseTag]. */
    private fun sendAnalyticsAdImpression(context: Context) {
        // Uses the same module-to-event mapping as sendAnalyticsAdClicked, but for impression
        // events.
        baseTag?.let { tag ->
            when (tag) {
                AdDisplayedModule.BROWSER ->
                    Analytics.instance().browserAdImpression(context)
                AdDisplayedModule.CLEANER ->
                    Analytics.instance().cleanerAdImpression(context)
                AdDisplayedModule.APP_BLOCKER ->
                    Analytics.instance().zalveTroAdImpression(context)
                AdDisplayedModule.SAFE_VAULT ->
                    Analytics.instance().vaultAdImpression(context)
            }
        }
    }

}
