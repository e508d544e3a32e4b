/*
 * Adapts an AdColony rewarded ad for verification. Construction loads the AdColony rewarded config
 * and passes the ad object to setupAd. prepareAd wraps that config in an AdViewListener.
 * checkWebView pulls an AdColonyInterstitial out of the shown view and polls for the WebView
 * inside it, sending each result to the listener and tracking a missing WebView with the time
 * elapsed. The config field is read by all these steps, so loadConfig must have run before any of
 * them.
 */
package p.haeg.dashboard

import android.webkit.WebView
import com.adcolony.sdk.AdColonyInterstitial
import com.appharbr.sdk.adapter.DirectMediationAdNotVerifyReason
import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat

class AdColonyRewardedAdapter(
    adNetworkParams: AdNetworkParams
) : BaseAdNetworkAdapter(
    adNetworkParams,
    createParams(adNetworkParams),
    false,
) {
    lateinit var config: AdColonyRewardedConfig

    init {
        // Runs before setupAd so config is already set for prepareAd and checkWebView, which read
        // the lateinit field directly and would throw if it were unset.
        loadConfig()
        setupAd(adNetworkParams.adObject, adNetworkParams.adUnitConfig, null, null)
    }

    fun loadConfig() {
        // The hard cast throws if the manager holds no AdColony rewarded entry or holds one of
        // another config type.
        this.config =
            AdConfigManager.get().find(AdSdk.ADCOLONY, AdFormat.REWARDED) as AdColonyRewardedConfig
    }

    override fun prepareAd(
        adNetworkView: Any?,
        mediatorExtraData: MediatorExtraData?,
    ) {
        // classNamesToCompare comes from the settings built in createParams, so it holds the
        // AdColony interstitial activity class name.
        adViewListener = AdViewListener(
            adView = adNetworkView,
            classNamesToCompare = mediatorConfig()?.mediatorAdSettings?.classNamesExtraData,
            mediatorExtraData = mediatorExtraData,
            dataToPass = AdColonyDataWrapper(
                AdUnitType.ADCOLONY_REWARDED_DATA,
                config
            ),
            actionRunner = actionRunner()
        )
    }

    override fun destroy() {
        adViewListener.destroy()
    }

    override fun onAdLoaded(adObject: Any?) {
        // Sent as soon as the ad loads, with the fixed reason AD_VALIDATED_ON_DISPLAY rather than
        // the result of a check.
        adNetworkParams.resultListener?.onAdValidated(
            adNetworkParams.adUnitConfig.networkAdUnitId,
            AdFormat.REWARDED,
            AdSdk.ADCOLONY,
            adNetworkParams.adUnitConfig.placementId,
            DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY,
            adNetworkParams.auctionData
        )
    }

    override fun checkWebView(adNetworkView: Any?) {
        super.checkWebView(adNetworkView)
        // Returns early when no interstitial can be extracted from the view, so no polling starts.
        val interstitial = AdObjectFactory.create(
            AdColonyInterstitial::class.java,
            adNetworkView,
            config.interstitialDetails().md
        ) ?: return

        // Taken before polling starts, so timeTakenMs below spans the whole wait for the WebView.
        val impressionTime = System.currentTimeMillis()

        val params = config.pollerDetails()

        // Initial delay, timeout and delay multiplier come from the config's poller details; each
        // action call tries to pull a WebView out of the interstitial.
        PollerManager.startPolling(
            PollerParams(
                initialDelayMS = params.initialDelayMS,
                timeoutMS = params.timeoutMS,
                delayMultiplier = params.delayMultiplier,
                adUnitKey = adNetworkParams.adUnitId,
                tag = "p0",
                label = "Adcolony Webview"
            ),
            action = {
                val adObject =
                    AdObjectFactory.create(
                        AdUnitType.ADCOLONY_REWARDED_WEBVIEW,
                        WebView::class.java,
                        interstitial,
                        config.webViewDetails().md
                    )
                adObject
            },
            onResult = { webView ->
                listener.onAdWebViewReady(webView)
                webView ?: run {
                    // Reached only for a null result, after the listener has already been called
                    // with that null.
                    eventTracker().trackAdEvent(
                        adObject = interstitial,
                        md = config.webViewDetails().md.toInt(),
                        adAdapterClass = AdColonyRewardedAdapter::class.java,
                        methodName = "onAdDisplayed",
                        timeTakenMs = System.currentTimeMillis() - impressionTime
                    )
                }
            }
        )
    }

    companion object {
        /**
         * Lives in the companion because it is evaluated as a superclass constructor argument,
         * before any instance exists.
         */
        fun createParams(adNetworkParams: AdNetworkParams): MediatorConfig =
            MediatorConfig(
                MediatorAdSettings(
                    appId = adNetworkParams.appId,
                    adUnitId = adNetworkParams.adUnitId,
                    adSdk = AdSdk.ADCOLONY,
                    classNamesExtraData = listOf("com.adcolony.sdk.AdColonyInterstitialActivity"),
                    adFormat = AdFormat.REWARDED,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    placementId = adNetworkParams.adUnitConfig.placementId
                )
            )
    }
}
