/*
 * Loads and shows AppLovin MAX rewarded ads and forwards each SDK callback to rewardedListener for
 * the UI and to the event and dismiss trackers for reporting. loadRewarded rebuilds the MAX
 * instance each time. On the first load, when Amazon is initialized, it first requests an Amazon
 * APS video bid and attaches the response or error to the MAX instance before that instance's
 * loadAd runs. showRewarded only displays an ad once MAX reports it ready, and the placement tag
 * given there is reused by dismiss tracking and revenue events. isCompleted links the reward
 * callback to the hide callback, so onDismiss fires only after a reward.
 */
package tr.com.sytavex.common.ads.rewarded_ads

import android.app.Activity
import android.content.Context
import com.amazon.aps.ads.model.ApsAdNetwork
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import timber.log.Timber
import tr.com.sytavex.common.ads.AdIdConfig
import tr.com.sytavex.common.ads.common.AdDismissTracker
import tr.com.sytavex.common.ads.common.AdDismissType
import tr.com.sytavex.common.ads.common.AdEventManager
import tr.com.sytavex.common.ads.common.DisplayType
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

class RewardedAdManager(
    val context: Context,
    private val adEventManager: AdEventManager,
    private val adDismissTracker: AdDismissTracker,
    private val adIdConfig: AdIdConfig,
    private val settingsDataManager: SettingsDataManager,
) {
    private var REWARDED_ADS_TAG = "REWARDED_ADS_TAG"

    var rewarded: MaxRewardedAd? = null
    /**
     * Cleared inside loadAmazonAd, so the Amazon bid is requested at most once per manager and
     * every later load goes straight to MAX.
     */
    private var isFirstLoadForAmazonRewarded = true
    /**
     * Set by onUserRewarded and read and cleared by onAdHidden, which tells a rewarded close from
     * an early one.
     */
    var isCompleted = false
    /**
     * Placement tag from the last showRewarded call with a non-null tag; it stays empty until then
     * and is sent with shown and revenue events.
     */
    private var tag: String = ""

    /**
     * Public and replaceable; it receives onReady, onFail, onComplete and onDismiss from the
     * callbacks below.
     */
    var rewardedListener: RewardedListener = RewardedListener()

    private val maxRewardedAdListener: MaxRewardedAdListener =
        object : MaxRewardedAdListener {
            override fun onAdClicked(ad: MaxAd) {
                adDismissTracker.onAdClicked(AdDismissType.REWARDED)
                Timber.tag(REWARDED_ADS_TAG)
                Timber.d("onClicked: %s", ad.toString())
                adEventManager.onAdClicked("rewarded", ad)
            }

            override fun onAdDisplayFailed(
                max_ad: MaxAd,
                max_error: MaxError,
            ) {
                Timber.tag(REWARDED_ADS_TAG)
                Timber.d("REWARDED-DISPLAY FAILED  $max_error")
                adDismissTracker.onAdShowFailed(AdDismissType.REWARDED)
                // Display failures use the same onFail as load failures, so the UI handles both
                // the same way.
                rewardedListener.onFail(max_error.code)
                adEventManager.onAdDisplayFailed(
                    "Rewarded",
                    max_ad,
                    max_error.code,
                    max_error.message,
                )
            }

            override fun onAdDisplayed(max_ad: MaxAd) {
                Timber.tag(REWARDED_ADS_TAG)
                Timber.d("REWARDED-SHOW")
                adDismissTracker.onAdShown(AdDismissType.REWARDED, max_ad, tag)
                adEventManager.onAdDisplayed(DisplayType.REWARDED)
            }

            override fun onAdHidden(max_ad: MaxAd) {
                Timber.tag(REWARDED_ADS_TAG)
                Timber.d("REWARDED-HIDDEN")
                adDismissTracker.onAdHidden(AdDismissType.REWARDED)
                // A user who closes the ad before earning the reward gets no onDismiss. The flag
                // is cleared so the next ad starts unrewarded.
                if (isCompleted) {
                    rewardedListener.onDismiss()
                    isCompleted = false
                }
            }

            override fun onAdLoadFailed(
                ad_unit_id: String,
                max_error: MaxError,
            ) {
                Timber.tag(REWARDED_ADS_TAG)
                Timber.d("REWARDED-ON FAIL - $max_error")
                // Nothing here reloads after a failure; a new attempt needs another loadRewarded
                // call.
                rewardedListener.onFail(max_error.code)
                adEventManager.onAdLoadFailed(
                    "rewarded",
                    ad_unit_id,
                    max_error.code,
                )
            }

            override fun onAdLoaded(ad: MaxAd) {
                Timber.tag(REWARDED_ADS_TAG)
                Timber.d("REWARDED-LOADED")
                rewardedListener.onReady()
            }

            override fun onUserRewarded(
                max_ads: MaxAd,
                max_reward: MaxReward,
            ) {
                Timber.tag(REWARDED_ADS_TAG)
                Timber.d("REWARDED-USER REWARDED")
                // onComplete runs before isCompleted is set, and onAdHidden later relies on that
                // flag.
                rewardedListener.onComplete()
                isCompleted = true
                adDismissTracker.onAdCompleted(AdDismissType.REWARDED)
            }
        }

    /**
     * Attaches the current placement tag, so revenue is attributed to the placement last passed to
     * showRewarded.
     */
    val maxAdRevenueListenerRewarded: MaxAdRevenueListener =
        MaxAdRevenueListener { maxAd ->
            adEventManager.onAdRevenue(
                "rewarded",
                maxAd,
                tag,
            )
            Timber.tag(REWARDED_ADS_TAG)
            Timber.d("APPLOVIN REWARDED: REWARDED REVENUE PAID")
        }

    private fun destroyRewarded() {
        // The field is cleared before the old instance is destroyed and its listeners detached, so
        // any later call sees no instance.
        rewarded?.let {
            rewarded = null
            it.destroy()
            it.setListener(null)
            it.setRevenueListener(null)
            Timber.tag(REWARDED_ADS_TAG)
            Timber.d("REWARDED - DESTROY")
        }
    }

    /**
     * Runs on every loadRewarded call, so any loaded but unshown ad is discarded and replaced by a
     * fresh request.
     */
    private fun createRewardedAd() {
        destroyRewarded()
        rewarded = MaxRewardedAd.getInstance(adIdConfig.applovinRewardedId, context)
        rewarded?.setListener(maxRewardedAdListener)
        rewarded?.setRevenueListener(maxAdRevenueListenerRewarded)

        // Both branches end in exactly one MAX loadAd; on the Amazon path it runs later, from the
        // bid callback.
        if (adIdConfig.isAmazonInit && isFirstLoadForAmazonRewarded) {
            Timber.tag(REWARDED_ADS_TAG)
            Timber.d("APPLOVIN : REWARDED AMAZON=TRUE")
            loadAmazonAd()
        } else {
            Timber.tag(REWARDED_ADS_TAG)
            Timber.d("APPLOVIN : REWARDED AMAZON=FALSE")
            rewarded?.loadAd()
        }
        // Reported as soon as the request starts; on the Amazon path the MAX load has not begun
        // yet.
        adEventManager.onAdRequest(
            "rewarded",
            adIdConfig.applovinRewardedId,
        )
    }

    private fun loadAmazonAd() {
        // Cleared before the request, so a failed bid is not tried again on later loads.
        isFirstLoadForAmazonRewarded = false
        val adLoader =
            DTBAdRequest(
                context,
                DTBAdNetworkInfo(ApsAdNetwork.MAX),
            )
        adLoader.setSizes(
            DTBAdSize.DTBVideo(
                320,
                480,
                adIdConfig.amazonRewardedSlotId,
            ),
        )
        adLoader.loadAd(
            object : DTBAdCallback {
                override fun onFailure(dtbAdError: AdError) {
                    // The error is still handed to MAX and the load goes ahead; only the attached
                    // extra differs from the success path.
                    rewarded?.setLocalExtraParameter(
                        "amazon_ad_error",
                        dtbAdError,
                    )
                    // Reads rewarded when the callback fires, so it targets whichever instance is
                    // current then and does nothing if it is null.
                    rewarded?.loadAd()
                    Timber.tag(REWARDED_ADS_TAG)
                    Timber.d("APPLOVIN : REWARDED AMAZON FAILED REQUEST  -" + dtbAdError.message)
                }

                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    rewarded?.setLocalExtraParameter(
                        "amazon_ad_response",
                        dtbAdResponse,
                    )
                    rewarded?.loadAd()
                    Timber.tag(REWARDED_ADS_TAG)
                    Timber.d("APPLOVIN : REWARDED AMAZON LOAD REQUEST ")
                }
            },
        )
    }

    /**
     * The tag is only logged here; the stored tag changes only in showRewarded.
     */
    fun loadRewarded(tag: String? = null) {
        Timber.tag(REWARDED_ADS_TAG)
        Timber.d("APPLOVIN : REWARDED LOAD REQUEST " + tag.toString())
        this.createRewardedAd()
    }

    fun showRewarded(
        activity: Activity,
        tag: String?,
    ) {
        // A null tag keeps the previous stored tag, but the null argument itself is still passed
        // to showAd as the placement.
        if (tag != null) {
            this.tag = tag
        }
        if (rewarded != null) {
            // When no ad is ready or none exists, this only logs and no listener callback fires,
            // so the caller hears nothing back.
            if (rewarded!!.isReady()) {
                rewarded!!.showAd(tag, activity)
                Timber.tag(REWARDED_ADS_TAG)
                Timber.d("APPLOVIN : SHOW REWARDED " + tag.toString())
            } else {
                Timber.tag(REWARDED_ADS_TAG)
                Timber.d("APPLOVIN : IS NOT READY REWARDED - " + tag.toString())
            }
        } else {
            Timber.tag(REWARDED_ADS_TAG)
            Timber.d("Applovin : REWARDED is Null and context is Activitiy  :  " + (context is Activity))
        }
    }

    /**
     * Holds the Play Store package name; the deprecation points callers to
     * SetClassPackage.GOOGLE_PLAY_PACKAGE instead.
     */
    private companion object {
        @Deprecated(
            message = "Konzept C: PackageUtils aufl√∂sen. Nutze SetClassPackage.GOOGLE_PLAY_PACKAGE Alias.",
            replaceWith = ReplaceWith("SetClassPackage.GOOGLE_PLAY_PACKAGE"),
        )
        const val GOOGLE_PLAY_PACKAGE = "com.android.vending"
    }
}
