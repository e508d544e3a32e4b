/*
 * Wraps AdMob rewarded interstitial loading and showing so every ad passes through this mediator
 * before the app sees it. A successful load stores the ad in the wrapper held by adReference, then
 * builds an AdResult2 and fills tracking data from it on coroutineScope. A blocking check follows;
 * only an ad that passes it reaches the app's load listener. The mediator then keeps the app's own
 * full-screen callback and installs its own, which forwards every event to it. adReference,
 * eventListener, fullScreenCallback and binding are shared between the two inner callbacks and
 * destroy().
 */
package p.haeg.dashboard

import android.text.TextUtils
import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat
import com.appharbr.sdk.engine.mediators.admob.rewardedinterstitial.AHAdmobRewardedInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RewardedInterstitialMediator(private val mediationParams: MediationParams) : BaseMediator<AHAdmobRewardedInterstitialAd>(mediationParams) {

    /**
     * One instance of each callback is reused for every load made through this mediator.
     */
    private var loadCallback: LoadCallback
    private var contentCallback: FullScreenCallback
    /**
     * Holds the callback the ad had before attachContentCallback replaced it; each
     * FullScreenCallback event is forwarded here.
     */
    var fullScreenCallback: FullScreenContentCallback? = null
    private var binding: ListenerBinding? = null

    init {
        loadCallback = LoadCallback()
        contentCallback = FullScreenCallback()
    }

    override fun onCleared() {
    }

    override fun getLoadCallbackForLoader(): RewardedInterstitialAdLoadCallback {
        return getLoadCallback()
    }

    override fun getLoadCallback(): RewardedInterstitialAdLoadCallback {
        return loadCallback
    }

    override fun attachContentCallback() {
        // eventListener is set in onAdLoaded only after the ad passes the blocking check, so a
        // blocked ad never gets contentCallback.
        if (null != eventListener) {
            (adReference.get() as AHAdmobRewardedInterstitialAd?)?.rewardedInterstitialAd?.fullScreenContentCallback = contentCallback
        }
    }

    override fun onLoadStarted() {
    }

    fun releaseBinding() {
        // Calling this a second time does nothing, because binding is already null.
        binding?.release()
        binding = null
    }

    override fun destroy() {
        // The forwarding target is cleared before teardown, so no later full-screen event reaches
        // the app.
        fullScreenCallback = null
        super.destroy()
        releaseBinding()
    }

    private inner class LoadCallback : RewardedInterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedInterstitialAd) {
            super.onAdLoaded(ad)
            resetState()
            (adReference.get() as AHAdmobRewardedInterstitialAd?)?.rewardedInterstitialAd = ad
            // The first adapter that answered without an error names the serving network
            var adapterName: String? = null
            for (adapterResponse in ad.responseInfo.adapterResponses) {
                if (adapterResponse.adError == null && !TextUtils.isEmpty(adapterResponse.adapterClassName)) {
                    adapterName = adapterResponse.adapterClassName
                    break
                }
            }
            if (adapterName == null) {
                adapterName = AdSdk.ADMOB.getName()
            }
            val finalAdapterName = adapterName
            coroutineScope.launch {
                val adResult = createAdResult((adReference.get()!! as AHAdmobRewardedInterstitialAd), null, null)
                adResult.let {
                    AdTracker.fillResponseInfo(ad.responseInfo, it)
                    AdTracker.fillAdData(ad, it, finalAdapterName)
                }
                // A load listener of any other type casts to null, and forwarding is skipped.
                val adMobCallback = mediationParams.getLoadListener() as? RewardedInterstitialAdLoadCallback
                onAdDataReady(ad, adResult, finalAdapterName)
                // A blocked ad returns here, so the app's onAdLoaded is never called and no
                // content callback is attached.
                if (isBlocked(adWrapper, AdFormat.REWARDED_INTERSTITIAL)) {
                   return@launch
                }

                eventListener = adWrapper?.getListener()
                eventListener?.onAdLoaded(adWrapper?.getAd())
                withContext(Dispatchers.Main) {
                    adMobCallback?.onAdLoaded(ad)
                    setupAd(ad)
                    onLoaded()
                    // This must run before attachContentCallback. Reversed, it would capture
                    // contentCallback itself, and each event would forward back into the same
                    // callback.
                    fullScreenCallback = ad.fullScreenContentCallback
                    attachContentCallback()
                }
            }
        }

        /**
         * Failures go only to the app's load listener; eventListener is not told.
         */
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            val adMobCallback = mediationParams.getLoadListener() as? RewardedInterstitialAdLoadCallback
            adMobCallback?.onAdFailedToLoad(loadAdError)
        }

        fun setupAd(interstitialAd: RewardedInterstitialAd) {
            // ListenerBinding gets a getter and setter for the ad's paid-event listener, so it can
            // read and replace it; releaseBinding drops it.
            binding = ListenerBinding(
                { interstitialAd.onPaidEventListener },
                {
                    interstitialAd.onPaidEventListener = it
                },
                coroutineScope,
                actionRunner
            )
        }
    }

    private inner class FullScreenCallback : FullScreenContentCallback() {
        override fun onAdClicked() {
            super.onAdClicked()
            eventListener?.onAdClicked()
            fullScreenCallback?.onAdClicked()
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            eventListener?.onAdClosed()
            // State reset and clearAd run through actionRunner, while the app's dismissal callback
            // and onDismissed are handed to TaskRunner.
            actionRunner.perform {
                resetState()
                TaskRunner.execute {
                    fullScreenCallback?.onAdDismissedFullScreenContent()
                    onDismissed()
                }
                clearAd()
            }

        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            fullScreenCallback?.onAdFailedToShowFullScreenContent(adError)
            // The wrapper stops holding an ad that failed to show.
            clearAd()
            onShowFailed()
        }

        override fun onAdImpression() {
            super.onAdImpression()
            fullScreenCallback?.onAdImpression()
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            impressionTracker.markShown()
            eventListener?.onAdDisplayed((adReference.get() as AHAdmobRewardedInterstitialAd?)?.rewardedInterstitialAd)
            fullScreenCallback?.onAdShowedFullScreenContent()
            onShown()
        }

        fun clearAd() {
            (adReference.get() as AHAdmobRewardedInterstitialAd?)?.rewardedInterstitialAd?.fullScreenContentCallback = null
            (adReference.get() as AHAdmobRewardedInterstitialAd?)?.rewardedInterstitialAd = null
        }
    }

    override fun createAdResult(view: AHAdmobRewardedInterstitialAd, creativeId: String?, excludedData: Any?): AdResult2 {
        val rewardedInterstitialAd = view.rewardedInterstitialAd
        // The ad unit id is also recorded in the base class's adUnitId field as a side effect of
        // building the result.
        adUnitId = rewardedInterstitialAd?.adUnitId
        return AdResult2(AdSdk.ADMOB, rewardedInterstitialAd, AdFormat.REWARDED_INTERSTITIAL, rewardedInterstitialAd!!.adUnitId)
    }
}
