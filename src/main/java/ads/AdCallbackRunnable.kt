/*
 * Turns one deferred action into a Runnable. The integer type picks a branch, and instance and
 * arg1 are cast to whatever that branch expects. Most branches pass ad SDK events (load failures,
 * loads and paid events) to a listener and an ad unit. They do this for three parallel groups of
 * ad units: those in this package, those in secondary and those in tertiary. The other branches
 * drive the player controller, a serial task queue, a list filter, library helpers, the eCPM busy
 * flag, a value engine or a finished job. Whoever creates the runnable must pair type with
 * matching instance and arg1 types, because a mismatch only throws ClassCastException once run()
 * executes.
 */
package ads

import adcallbacks.InterstitialLoadCallback
import adcallbacks.RewardedLoadCallback
import adcore.AdLoadListener
import adcore.AdLoadResult
import adcore.AdUnit
import aderrors.AdLoadError
import android.app.job.JobParameters
import android.graphics.Bitmap
import android.net.Uri
import app.ui.util.AppUtils
import ad.bridge.CallbackAdapter
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import ecpm.EcpmManager
import engine.ValueEngine
import errors.PlayerError
import listadapter.FilterableListAdapter
import listeners.ValueListener
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId
import net.pubnative.lite.sdk.utils.PNBitmapDownloader
import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView
import net.pubnative.lite.sdk.vpaid.CloseButtonListener
import playback.PlayerController
import tasks.SerialTaskQueue

/**
 * Runs one of several deferred callbacks, selected by [type].
 */
class AdCallbackRunnable(
    val type: Int,
    val instance: Any,
    val arg1: Any?
) : Runnable {
    /**
     * Dispatches on type. Any value outside 0–28 falls to the else branch, which casts instance to
     * JobInfoSchedulerService, so an unknown type paired with any other object throws.
     */
    override fun run() {
        when (type) {
            0 -> {
                val callback = instance as RewardedLoadCallback
                val error = arg1 as LoadAdError
                // The SDK error's code and message are copied into an AdLoadError tagged
                // LOAD_FAILURE, so the listener receives the app's own error type rather than
                // LoadAdError.
                val r = AdLoadError(AdLoadError.LOAD_FAILURE, error.code, error.message)
                (callback.listener as AdLoadListener).onAdFailedToLoad(callback.adUnit as RewardedAdUnit, r)
            }
            1 -> {
                val callback = instance as RewardedLoadCallback
                val rewardedAd = arg1 as RewardedAd?
                var result: AdLoadResult? = null
                // A null ad leaves result null. That null is still stored on the unit and passed
                // to onAdLoaded, so listeners must accept a missing result.
                if (rewardedAd != null) {
                    // The rewarded branches (1, 9, 20) pass this name list and the interstitial
                    // branches (7, 16) pass a different one. extractEstimatedPrice receives the
                    // list together with the ad object.
                    val price = AdValueMapper.extractEstimatedPrice(rewardedAd, arrayOf("zzb", "zza", "b", "k", "ae"))
                    val responseInfo: ResponseInfo = rewardedAd.responseInfo
                    // The response info is kept only as its toString() text, alongside the
                    // extracted price.
                    result = AdLoadResult(price, responseInfo.toString())
                }
                val adUnit: AdUnit = callback.adUnit as RewardedAdUnit
                // The result is stored on the ad unit before the listener is called, so the unit
                // already holds it during onAdLoaded.
                adUnit.setLoadResult(result)
                (callback.listener as AdLoadListener).onAdLoaded(adUnit, result)
            }
            2 -> {
                val listener = instance as RewardedPaidListener
                val adValue = arg1 as AdValue
                // The paid value is converted by this package's toRevenue and reported on the
                // listener's own unit. Branches 5, 8, 11, 15, 18 and 21 repeat this with the
                // secondary or tertiary mapper.
                val revenue = AdValueMapper.toRevenue(adValue)
                listener.adUnit.reportRevenue(revenue)
            }
            3 -> {
                val runnable = arg1 as Runnable
                val queue = instance as SerialTaskQueue
                // The finally block makes the queue schedule its next task even when this task
                // throws, so one failure does not stall the queue. The exception still propagates
                // after scheduling.
                try {
                    runnable.run()
                } finally {
                    queue.scheduleNext()
                }
            }
            4 -> {
                // Banner load failures are mapped as in branch 0, with the listener and banner
                // unit taken from the mediation callback object. Branch 14 does the same for
                // tertiary banners.
                val mediationCallback = instance as com.google.ads.mediation.e_2
                val error = arg1 as LoadAdError
                val r = AdLoadError(AdLoadError.LOAD_FAILURE, error.code, error.message)
                (mediationCallback.d as AdLoadListener).onAdFailedToLoad(mediationCallback.c as ads.secondary.BannerAdUnit, r)
            }
            5 -> {
                val listener = instance as ads.secondary.BannerPaidListener
                val adValue = arg1 as AdValue
                val revenue = ads.secondary.AdValueMapper.toRevenue(adValue)
                listener.adUnit.reportRevenue(revenue)
            }
            6 -> {
                val callback = instance as InterstitialLoadCallback
                val error = arg1 as LoadAdError
                val r = AdLoadError(AdLoadError.LOAD_FAILURE, error.code, error.message)
                (callback.listener as AdLoadListener).onAdFailedToLoad(callback.adUnit as ads.secondary.InterstitialAdUnit, r)
            }
            7 -> {
                val callback = instance as InterstitialLoadCallback
                // The argument is cast to AdManagerInterstitialAd and held as its InterstitialAd
                // supertype. The nullable cast lets a null ad through to the null check below.
                val interstitialAd: InterstitialAd? = arg1 as AdManagerInterstitialAd?
                var result: AdLoadResult? = null
                if (interstitialAd != null) {
                    val price = ads.secondary.AdValueMapper.extractEstimatedPrice(interstitialAd, arrayOf("zzc", "zza", "a", "a", "k", "ae"))
                    val responseInfo: ResponseInfo = interstitialAd.responseInfo
                    result = AdLoadResult(price, responseInfo.toString())
                }
                val adUnit: AdUnit = callback.adUnit as ads.secondary.InterstitialAdUnit
                adUnit.setLoadResult(result)
                (callback.listener as AdLoadListener).onAdLoaded(adUnit, result)
            }
            8 -> {
                val listener = instance as ads.secondary.InterstitialPaidListener
                val adValue = arg1 as AdValue
                val revenue = ads.secondary.AdValueMapper.toRevenue(adValue)
                listener.adUnit.reportRevenue(revenue)
            }
            9 -> {
                // Same steps as branch 1, but using the secondary package's rewarded unit and
                // price mapper. Branch 20 is the tertiary equivalent.
                val callback = instance as RewardedLoadCallback
                val rewardedAd = arg1 as RewardedAd?
                var result: AdLoadResult? = null
                if (rewardedAd != null) {
                    val price = ads.secondary.AdValueMapper.extractEstimatedPrice(rewardedAd, arrayOf("zzb", "zza", "b", "k", "ae"))
                    val responseInfo: ResponseInfo = rewardedAd.responseInfo
                    result = AdLoadResult(price, responseInfo.toString())
                }
                val adUnit: AdUnit = callback.adUnit as ads.secondary.RewardedAdUnit
                adUnit.setLoadResult(result)
                (callback.listener as AdLoadListener).onAdLoaded(adUnit, result)
            }
            10 -> {
                val callback = instance as RewardedLoadCallback
                val e = arg1 as LoadAdError
                val r = AdLoadError(AdLoadError.LOAD_FAILURE, e.code, e.message)
                (callback.listener as AdLoadListener).onAdFailedToLoad(callback.adUnit as ads.secondary.RewardedAdUnit, r)
            }
            11 -> {
                val listener = instance as ads.secondary.RewardedPaidListener
                val adValue = arg1 as AdValue
                val revenue = ads.secondary.AdValueMapper.toRevenue(adValue)
                listener.adUnit.reportRevenue(revenue)
            }
            12 -> {
                val uri = arg1 as String
                val adFactory = instance as PlayerController
                try {
                    // Builds a player from the string URI and wires its listener back to this
                    // controller. It then hands the obtained player to the host only if a host is
                    // attached.
                    val createPlayer = AppUtils.createPlayer(adFactory.context, uri)
                    createPlayer.listener = CallbackAdapter(adFactory, 9)
                    val playerHost = adFactory.playerHost
                    playerHost?.attachPlayer(createPlayer.obtainPlayer())
                    // The player is stored last, so if creating or attaching throws, the
                    // controller keeps whatever player it already had.
                    adFactory.player = createPlayer
                } catch (e: Throwable) {
                    // Any Throwable, errors included, goes to d_2.m and is then reported to the
                    // controller as a PlayerError. A null message becomes "Unknown error".
                    com.bumptech.glide.d_2.m(e)
                    val msg = e.message ?: "Unknown error"
                    val error = PlayerError(msg)
                    adFactory.onError(error)
                }
                return
            }
            13 -> {
                val adFactory = instance as PlayerController
                val uri = arg1 as Uri
                try {
                    // With no current player, this branch does nothing at all.
                    val player = adFactory.player
                    if (player != null) {
                        try {
                            // If setDataSource throws, dataSourceUri keeps its old value and
                            // execution still continues to prepare().
                            player.setDataSource(uri)
                            player.dataSourceUri = uri
                        } catch (e: Exception) {
                            // ignore
                        }
                        try {
                            player.prepare()
                        } catch (e: Exception) {
                            val msg = e.message ?: "Unknown error"
                            val error = PlayerError(msg)
                            // prepare() failures are reported only while the player is not
                            // released and has a listener. They go through the listener's target
                            // controller, not adFactory directly.
                            if (!player.released.get()) {
                                val playerListener = player.listener
                                if (playerListener != null) {
                                    (playerListener.target as PlayerController).onError(error)
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // The outer catch gets anything thrown outside those inner catches, for
                    // example a failed cast of the listener target, and reports it to adFactory.
                    com.bumptech.glide.d_2.m(e)
                    val msg = e.message ?: "Unknown error"
                    val error = PlayerError(msg)
                    adFactory.onError(error)
                }
                return
            }
            14 -> {
                val mediationCallback = instance as com.google.ads.mediation.e_2
                val error = arg1 as LoadAdError
                val r = AdLoadError(AdLoadError.LOAD_FAILURE, error.code, error.message)
                (mediationCallback.d as AdLoadListener).onAdFailedToLoad(mediationCallback.c as ads.tertiary.BannerAdUnit, r)
            }
            15 -> {
                val listener = instance as ads.tertiary.BannerPaidListener
                val adValue = arg1 as AdValue
                val revenue = ads.tertiary.AdValueMapper.toRevenue(adValue)
                listener.adUnit.reportRevenue(revenue)
            }
            16 -> {
                val callback = instance as InterstitialLoadCallback
                val interstitialAd: InterstitialAd? = arg1 as AdManagerInterstitialAd?
                var result: AdLoadResult? = null
                if (interstitialAd != null) {
                    val price = ads.tertiary.AdValueMapper.extractEstimatedPrice(interstitialAd, arrayOf("zzc", "zza", "a", "a", "k", "ae"))
                    val responseInfo: ResponseInfo = interstitialAd.responseInfo
                    result = AdLoadResult(price, responseInfo.toString())
                }
                val adUnit: AdUnit = callback.adUnit as ads.tertiary.InterstitialAdUnit
                adUnit.setLoadResult(result)
                (callback.listener as AdLoadListener).onAdLoaded(adUnit, result)
            }
            17 -> {
                val callback = instance as InterstitialLoadCallback
                val e = arg1 as LoadAdError
                val r = AdLoadError(AdLoadError.LOAD_FAILURE, e.code, e.message)
                (callback.listener as AdLoadListener).onAdFailedToLoad(callback.adUnit as ads.tertiary.InterstitialAdUnit, r)
            }
            18 -> {
                val listener = instance as ads.tertiary.InterstitialPaidListener
                val adValue = arg1 as AdValue
                val revenue = ads.tertiary.AdValueMapper.toRevenue(adValue)
                listener.adUnit.reportRevenue(revenue)
            }
            19 -> {
                val callback = instance as RewardedLoadCallback
                val e = arg1 as LoadAdError
                val r = AdLoadError(AdLoadError.LOAD_FAILURE, e.code, e.message)
                (callback.listener as AdLoadListener).onAdFailedToLoad(callback.adUnit as ads.tertiary.RewardedAdUnit, r)
            }
            20 -> {
                val callback = instance as RewardedLoadCallback
                val rewardedAd = arg1 as RewardedAd?
                var result: AdLoadResult? = null
                if (rewardedAd != null) {
                    val price = ads.tertiary.AdValueMapper.extractEstimatedPrice(rewardedAd, arrayOf("zzb", "zza", "b", "k", "ae"))
                    val responseInfo: ResponseInfo = rewardedAd.responseInfo
                    result = AdLoadResult(price, responseInfo.toString())
                }
                val adUnit: AdUnit = callback.adUnit as ads.tertiary.RewardedAdUnit
                adUnit.setLoadResult(result)
                (callback.listener as AdLoadListener).onAdLoaded(adUnit, result)
            }
            21 -> {
                val listener = instance as ads.tertiary.RewardedPaidListener
                val adValue = arg1 as AdValue
                val revenue = ads.tertiary.AdValueMapper.toRevenue(adValue)
                listener.adUnit.reportRevenue(revenue)
            }
            22 -> {
                val holder = instance as FilterableListAdapter
                // The adapter's current list is saved as unfilteredItems before the filter runs
                // with the query text held in arg1.
                val cached = holder.currentList
                holder.unfilteredItems = cached
                holder.itemFilter.filter(arg1 as String)
            }
            23 -> {
                val listener = arg1 as HyBidAdvertisingId.Listener
                val identifier = instance as HyBidAdvertisingId
                // Branches 23–26 only hand instance and arg1 to static helpers of the library
                // classes.
                HyBidAdvertisingId.b(identifier, listener)
            }
            24 -> {
                val icon = arg1 as Bitmap
                val downloader = instance as PNBitmapDownloader
                PNBitmapDownloader.a(downloader, icon)
            }
            25 -> {
                val error = arg1 as Exception
                val downloader = instance as PNBitmapDownloader
                PNBitmapDownloader.b(downloader, error)
            }
            26 -> {
                val listener = arg1 as CloseButtonListener
                val endCardView = instance as HyBidEndCardView
                HyBidEndCardView.b(endCardView, listener)
            }
            27 -> {
                val runnable = arg1 as Runnable?
                val ecpmManager = instance as EcpmManager
                // The busy flag is cleared before the optional follow-up runs, so it already reads
                // false inside it. A null runnable just clears the flag.
                ecpmManager.isBusy.set(false)
                runnable?.run()
            }
            28 -> {
                val listener = arg1 as ValueListener
                val engine = instance as ValueEngine
                // The value is read when the runnable executes, not when it was created.
                val d = engine.currentValue()
                listener.onValue(d)
            }
            else -> {
                val service = instance as JobInfoSchedulerService
                val params = arg1 as JobParameters
                // Passing false to jobFinished tells the scheduler that no reschedule is wanted.
                service.jobFinished(params, false)
            }
        }
    }
}
