package tr.com.sytavex.common.ads.interstitial_ads

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.amazon.aps.ads.model.ApsAdNetwork
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdExpirationListener
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import java.util.Calendar
import java.util.Locale
import timber.log.Timber
import tr.com.sytavex.common.ads.AdIdConfig
import tr.com.sytavex.common.ads.AdIdSelector
import tr.com.sytavex.common.ads.UserAdCohort
import tr.com.sytavex.common.ads.appharbr.AppHarbrManager
import tr.com.sytavex.common.ads.common.AdDismissTracker
import tr.com.sytavex.common.ads.common.AdDismissType
import tr.com.sytavex.common.ads.common.AdEventManager
import tr.com.sytavex.common.ads.common.DisplayType
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

/**
 * Loads and shows one lock-screen interstitial through AppLovin MAX, optionally preceded by an
 * Amazon bid on the first load. The MAX listener callbacks drive the state field, the
 * active-request flag, the retry manager and the analytics events. Callers are expected to call
 * loadInterstitial, and later call showInterstitial once the ad is ready.
 */
class InterstitialLockScreenAdManager(
    val context: Context,
    private val settingsDataManager: SettingsDataManager,
    private val adEventManager: AdEventManager,
    private val adDismissTracker: AdDismissTracker,
    private val adIdSelector: AdIdSelector,
    private val adIdConfig: AdIdConfig,
    private val appHarbrManager: AppHarbrManager,
    private val retryManager: LockScreenInterstitialRetryManager,
) {
    //_______________________________________________________________ Interstitial

    var interstitial: MaxInterstitialAd? = null
    /**
     * Stays true until the first Amazon bid request is sent, so only the first load after
     * construction can go through Amazon. Every later load goes straight to MAX.
     */
    private var amazonFirstLoadInter: Boolean = true
    /**
     * Taken from SystemClock.elapsedRealtime in requestMaxInterstitialLoad and compared with
     * loadedTimeInter in onAdLoaded to measure load latency.
     */
    private var loadRequestTimeInter: Long = 0
    private var loadedTimeInter: Long = 0
    /**
     * Blocks duplicate loads in loadInterstitial. It is set only there, after a create that left
     * the state INVALID. It is cleared by the blank ad unit path and by the loaded, displayed,
     * hidden, load-failed and display-failed callbacks.
     */
    var isInterstitialRequestActive = false
    /**
     * Moves through IDLE (after hide or a blank ad unit), INVALID (after destroy or a display
     * failure), LOADING, LOADED, DISPLAYED, EXPIRED and FAILED_TO_LOAD, depending on which step or
     * callback ran last.
     */
    var lockScreenInterstitialState: LockScreenInterstitialState = LockScreenInterstitialState.IDLE
    var exceptionCount: Int = 0

    // Invoked after the ad is hidden or fails to display
    var adHiddenCallback: (() -> Unit)? = null

    /**
     * Holds the last non-null tag given to showInterstitial. It is reused for the dismiss tracker
     * on display and for revenue events, and stays empty until the first show with a tag.
     */
    private var tag: String = ""

    /**
     * Clears the ad hidden callback.
     */
    fun clearCallbacks() {
        adHiddenCallback = null
    }

    /**
     * These callbacks are installed through the AppHarbr wrapper in
     * createInterstitialAndLoadWithAdUnit, not set directly on the MAX ad.
     */
    val maxAdListener = object : MaxAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            Timber.tag("ADS_TAG_INTERSTITIAL").d("APPLOVIN : LOCK SCREEN INTERSTITIAL LOADED")
            Timber.tag("AdIdSelector").d("APPLOVIN : INTERSTITIAL LOADED ${ad.adUnitId}")

            // A wall-clock time is persisted here, while latency below uses elapsedRealtime, so
            // the stored value is not affected by the monotonic clock.
            settingsDataManager.lastInterstitialLockScreenLoadTime = Calendar.getInstance().timeInMillis
            isInterstitialRequestActive = false
            lockScreenInterstitialState = LockScreenInterstitialState.LOADED
            retryManager.onLoadSuccess()

            loadedTimeInter = SystemClock.elapsedRealtime()
            // For example, a request stamped at 10000 ms and a load at 10850 ms give 850 ms, which
            // is reported as the response duration.
            val timeTaken = loadedTimeInter - loadRequestTimeInter
            Analytics.instance().adIntResponse(context)
            Analytics.instance().adIntResponseDuration(context, timeTaken)
            Timber.tag("ADS_TAG_INTERSTITIAL").d("Latency-LOCK SCREEN INTERSTITIAL ${loadedTimeInter - loadRequestTimeInter} ms")
        }

        override fun onAdDisplayed(ad: MaxAd) {
            Timber.tag("ADS_TAG_INTERSTITIAL")
                .d("APPLOVIN : LOCK SCREEN INTERSTITIAL DISPLAY, network: ${ad.networkName}")

            Timber.tag("AdIdSelector").d("APPLOVIN : INTERSTITIAL DISPLAY ${ad.adUnitId}")

            isInterstitialRequestActive = false
            adDismissTracker.onAdShown(AdDismissType.INTERSTITIAL_LOCK_SCREEN, ad, tag)
            lockScreenInterstitialState = LockScreenInterstitialState.DISPLAYED
            Analytics.instance().adIntDisplayed(context)
            adEventManager.onAdDisplayed(DisplayType.INTERSTITIAL_LOCK_SCREEN)
        }

        override fun onAdHidden(ad: MaxAd) {
            isInterstitialRequestActive = false
            // Going back to IDLE does not start a new load here; the next load happens only when
            // loadInterstitial is called again.
            lockScreenInterstitialState = LockScreenInterstitialState.IDLE
            adDismissTracker.onAdHidden(AdDismissType.INTERSTITIAL_LOCK_SCREEN)

            // Analytics
            Analytics.instance().adIntHidden(context)

            // The callback is not cleared after it runs, so it fires on every later hide or
            // display failure until clearCallbacks is called.
            adHiddenCallback?.invoke()

            Timber.tag("ADS_TAG_INTERSTITIAL").d("APPLOVIN : LOCK SCREEN INTERSTITIAL HIDDEN")
        }

        override fun onAdClicked(ad: MaxAd) {
            adDismissTracker.onAdClicked(AdDismissType.INTERSTITIAL_LOCK_SCREEN)

            // Records a one-time lock bypass for the Play Store package, labelled with the ad
            // network name or "Unknown" when the network name is null.
            settingsDataManager.setOneTimeLockBypass(GOOGLE_PLAY_PACKAGE, ad.networkName ?: "Unknown", "interstitial")

            Timber.tag("ADS_TAG_INTERSTITIAL")
                .d("APPLOVIN : LOCK SCREEN INTERSTITIAL CLICKED")

            adEventManager.onAdClicked("interstitial", ad)
        }

        override fun onAdLoadFailed(adUnitId: String, adError: MaxError) {
            Timber.tag("ADS_TAG_INTERSTITIAL")
                .d("APPLOVIN : LOCK SCREEN INTERSTITIAL FAILED: code=${adError.code} msg=${adError.message}")
            isInterstitialRequestActive = false
            lockScreenInterstitialState = LockScreenInterstitialState.FAILED_TO_LOAD

            // The MAX error code is mapped to a failure type, so the retry manager can decide the
            // cooldown and whether to use the fallback unit next time.
            retryManager.onLoadFailed(
                InterstitialLoadFailureType.fromErrorCode(adError.code),
            )

            val normalizedReason = normalizeErrorReason(adError)
            Analytics.instance().adIntLoadFailed(context, normalizedReason)
            adEventManager.onAdLoadFailed("interstitial", adUnitId, adError.code)
        }

        override fun onAdDisplayFailed(ad: MaxAd, adError: MaxError) {
            isInterstitialRequestActive = false
            adDismissTracker.onAdShowFailed(AdDismissType.INTERSTITIAL_LOCK_SCREEN)

            val normalizedReason = normalizeErrorReason(adError)
            Analytics.instance().adIntDisplayFailed(context, normalizedReason)
            // A display failure leaves the state INVALID rather than IDLE. The callback below
            // still runs, so the caller carries on just as it would after a hide.
            lockScreenInterstitialState = LockScreenInterstitialState.INVALID

            adHiddenCallback?.invoke()
            Timber.tag("ADS_TAG_INTERSTITIAL")
                .d("APPLOVIN : LOCK SCREEN INTERSTITIAL DISPLAYED FAILED")

            adEventManager.onAdDisplayFailed(
                "interstitial",
                ad,
                adError.code,
                adError.message,
            )
        }
    }

    val maxAdRevenueListenerInter =
        MaxAdRevenueListener { ad ->
            Timber.tag("ADS_TAG_INTERSTITIAL")
                .d("APPLOVIN INTERSTITIAL LOCK SCREEN :REVENUE PAID")

            adEventManager.onAdRevenue("interstitial", ad, tag)
        }

    /**
     * Only marks the state; an expired ad is not reloaded here.
     */
    private val maxAdExpirationListener =
        MaxAdExpirationListener { _, _ ->
            lockScreenInterstitialState = LockScreenInterstitialState.EXPIRED
        }

    private fun createInterstitialAndLoad() {
        val adUnitId = getCohortAdUnitId()
        createInterstitialAndLoadWithAdUnit(adUnitId)
    }

    /**
     * A blank id returns with IDLE before anything is destroyed, so the existing ad stays in
     * place. loadInterstitial then sees IDLE and does not mark a load as active.
     */
    private fun createInterstitialAndLoadWithAdUnit(adUnitId: String) {
        if (adUnitId.isBlank()) {
            Timber.tag("ADS_TAG_INTERSTITIAL")
                .w("APPLOVIN : LOCK SCREEN INTERSTITIAL - no ad unit id for current cohort/flavor, skipping load")
            isInterstitialRequestActive = false
            lockScreenInterstitialState = LockScreenInterstitialState.IDLE
            return
        }

        // This always leaves interstitial null, so the branch below builds a new MaxInterstitialAd
        // for every load.
        destroyInterstitial()

        if (interstitial == null) {
            Timber.tag("ADS_TAG_INTERSTITIAL").d("APPLOVIN : INTERSTITIAL NULL AND CREATE adUnit=$adUnitId")
            val interToLoad = MaxInterstitialAd(adUnitId, context)
            interstitial = interToLoad
            // The AppHarbr wrapper reloads through the current interstitial when it needs a new ad
            interToLoad.setListener(
                appHarbrManager.wrapInterstitialListener(interToLoad, maxAdListener) {
                    // The reload reads the interstitial field, not interToLoad, so it goes to
                    // whichever instance is current at that moment, and does nothing after a
                    // destroy.
                    interstitial?.loadAd()
                },
            )
            interToLoad.setExpirationListener(maxAdExpirationListener)
            interToLoad.setRevenueListener(maxAdRevenueListenerInter)

            Analytics.instance().createInterstitial(context.applicationContext)
            adEventManager.onAdRequest("interstitial", adUnitId)
        } else {
            Timber.tag("ADS_TAG_INTERSTITIAL").d("APPLOVIN : INTERSTITIAL NOT NULL")
        }

        // The Amazon path starts the MAX load from its own callback, so in both branches
        // requestMaxInterstitialLoad ends up running.
        if (adIdConfig.isAmazonInit && amazonFirstLoadInter) {
            loadAmazonAd()
            Timber.tag("ADS_TAG_INTERSTITIAL").d("APPLOVIN : INTERSTITIAL AMAZON=TRUE")
        } else {
            requestMaxInterstitialLoad()
            Timber.tag("ADS_TAG_INTERSTITIAL").d("APPLOVIN : INTERSTITIAL AMAZON=FALSE")
        }
    }

    private fun destroyInterstitial() {
        interstitial?.let {
            // The field is cleared before destroy so that code reading interstitial no longer sees
            // the old instance. The old instance's listeners are detached afterwards.
            interstitial = null
            it.destroy()
            it.setListener(null)
            it.setExpirationListener(null)
            it.setRevenueListener(null)
            Timber.tag("ADS_TAG_INTERSTITIAL").d("INTERSTITIAL - DESTROY")
        }
        // INVALID is set even when there was nothing to destroy. loadInterstitial relies on this
        // to detect that a create actually ran.
        lockScreenInterstitialState = LockScreenInterstitialState.INVALID
    }

    /**
     * The when is exhaustive over the three cohorts, so each cohort maps to exactly one configured
     * lock-screen ad unit id.
     */
    private fun getCohortAdUnitId(): String =
        when (adIdSelector.getUserAdCohort()) {
            UserAdCohort.DAY_0_TO_2 -> adIdConfig.applovinDay0ToDay2LockScreenInterstitialId
            UserAdCohort.DAY_2_TO_7 -> adIdConfig.applovinDay2ToDay7LockScreenInterstitialId
            UserAdCohort.DAY_7_PLUS -> adIdConfig.applovinAfterDay7LockScreenInterstitialId
        }

    private fun loadAmazonAd() {
        // The flag is cleared before the request, so a failed Amazon bid still keeps later loads
        // off the Amazon path.
        amazonFirstLoadInter = false
        val adLoader =
            DTBAdRequest(context, DTBAdNetworkInfo(ApsAdNetwork.MAX)).apply {
                setSizes(
                    DTBAdSize.DTBVideo(
                        320,
                        480,
                        adIdConfig.amazonInterstitialSlotId,
                    ),
                )
            }
        adLoader.loadAd(
            object : DTBAdCallback {
                override fun onFailure(adError: AdError) {
                    // Both callbacks attach the Amazon result to the current interstitial under a
                    // named local extra and then start the MAX load. If the interstitial is null
                    // by then, no MAX load is made.
                    interstitial?.let {
                        it.setLocalExtraParameter("amazon_ad_error", adError)
                        requestMaxInterstitialLoad()
                        Timber
                            .tag("ADS_TAG_INTERSTITIAL")
                            .d(
                                "APPLOVIN : INTERSTITIAL LOCK SCREEN AMAZON FAILED--LOAD " +
                                    " REQUEST  -${adError.message}",
                            )
                    }
                }

                override fun onSuccess(adResponse: DTBAdResponse) {
                    interstitial?.let {
                        it.setLocalExtraParameter("amazon_ad_response", adResponse)
                        requestMaxInterstitialLoad()
                    }
                    Timber
                        .tag("ADS_TAG_INTERSTITIAL")
                        .d("APPLOVIN : INTERSTITIAL LOCK SCREEN AMAZON SUCCESS--LOAD REQUEST ")
                }
            },
        )
    }

    /**
     * Turns the error message into an upper-case token, replacing each run of characters other
     * than letters and digits with one underscore and trimming underscores from the ends. For
     * example, "Ad not ready!" becomes "AD_NOT_READY", which is reported as "NOT_READY".
     */
    private fun normalizeErrorReason(error: MaxError): String {
        val normalized =
            error.message
                .orEmpty()
                .uppercase(Locale.ROOT)
                .replace(Regex("[^A-Z0-9]+"), "_")
                .trim('_')

        // The first matching case wins. An empty or symbol-only message falls back to the code,
        // for example code 204 gives "MAX_204".
        return when {
            normalized.contains("NETWORK_RENDER_ERROR") -> "NETWORK_RENDER_ERROR"
            normalized.contains("NOT_READY") || normalized.contains("AD_NOT_READY") -> "NOT_READY"
            normalized.contains("EXPIRED") || normalized.contains("AD_EXPIRED") -> "AD_EXPIRED"
            normalized.isNotBlank() -> normalized
            else -> "MAX_${error.code}"
        }
    }

    //______________________________________________________________________________________________  MAX FUNCTIONS
    private fun requestMaxInterstitialLoad() {
        // The timestamp is taken just before loadAd, so the latency covers only the MAX load and
        // not the Amazon bid.
        loadRequestTimeInter = SystemClock.elapsedRealtime()

        Analytics.instance().adIntRequest(context)
        interstitial?.loadAd()
    }

    // APPHARBR: Check if current interstitial would be blocked
    fun isCurrentInterstitialBlockedByAppHarbr(): Boolean {
        // With no instance, nothing can be blocked, so this returns false.
        val currentInterstitial = interstitial ?: return false
        return appHarbrManager.shouldBlockInterstitial(currentInterstitial)
    }

    /**
     * The guards run in this order: an active request, then the retry cooldown, then the choice of
     * ad unit. Any of them can end the call without loading.
     */
    fun loadInterstitial() {
        if (isInterstitialRequestActive) {
            Timber.tag("ADS_TAG_INTERSTITIAL").d("APPLOVIN : LOCK SCREEN INTERSTITIAL LOADING")
            return
        }

        if (!retryManager.canRetryLoad()) {
            Timber.tag("ADS_TAG_INTERSTITIAL")
                .d("APPLOVIN : LOCK SCREEN INTERSTITIAL load blocked by retry cooldown")
            return
        }

        if (retryManager.shouldUseFallbackAdUnit()) {
            // When the retry manager asks for it, the configured fallback unit is loaded instead
            // of the cohort unit.
            createInterstitialAndLoadWithAdUnit(adIdConfig.lockScreenInterstitialFallbackId)
            Timber
                .tag("ADS_TAG_INTERSTITIAL")
                .d("APPLOVIN : LOCK SCREEN INTERSTITIAL FALLBACK LOAD REQUEST")
        } else {
            createInterstitialAndLoad()
            Timber.tag("ADS_TAG_INTERSTITIAL").d("APPLOVIN :LOCK SCREEN INTERSTITIAL LOAD REQUEST")
        }

        // These are set after the create call, so they replace the INVALID that
        // destroyInterstitial left. A blank ad unit id leaves IDLE, and then nothing is set.
        if (lockScreenInterstitialState == LockScreenInterstitialState.INVALID) {
            isInterstitialRequestActive = true
            lockScreenInterstitialState = LockScreenInterstitialState.LOADING
        }
    }

    /**
     * Does nothing when there is no interstitial or it is not ready yet. No load is started from
     * here.
     */
    fun showInterstitial(
        activity: Activity,
        tag: String?,
    ) {
        interstitial?.let {
            if (it.isReady) {
                // The tag is stored before showAd, so onAdDisplayed and revenue events see it. A
                // null tag keeps the previous one.
                tag?.let { str -> this.tag = str }
                it.showAd(tag, activity)
                Analytics.instance().interstitialShowed(context, tag)
                Timber.tag("ADS_TAG_INTERSTITIAL").d("APPLOVIN :LOCK SCREEN INTERSTITIAL SHOW INTERSTITIAL $tag")
            } else {
                Timber.tag("ADS_TAG_INTERSTITIAL").d("APPLOVIN :LOCK SCREEN INTERSTITIAL IS NOT READY  - $tag")
            }
        }
    }

    private companion object {
        /**
         * The Play Store package name used for the one-time lock bypass recorded on ad clicks.
         */
        const val GOOGLE_PLAY_PACKAGE = "com.android.vending"
    }

    enum class LockScreenInterstitialState {
        IDLE,
        LOADING,
        LOADED,
        DISPLAYED,
        EXPIRED,
        INVALID,
        FAILED_TO_LOAD,
    }
}
