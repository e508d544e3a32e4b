/*
 * Describes a Prebid interstitial ad that plays VAST video, using the interstitial format and one
 * listed ad activity. The init block builds a player-config provider from the network params, then
 * initializes the base with the ad object, and finally stores the extracted metadata. When the ad
 * loads, the base receives the extracted view, and if the player config has generic details, a
 * WebView ad object is built from the loaded view and the VAST metadata. prepareVastRequest builds
 * a Prebid VAST request only when the params hold an in-app bidding object. Release clears the
 * provider's player config as well.
 */
package p.haeg.dashboard

import android.webkit.WebView
import com.appharbr.sdk.adapter.VerificationStatus
import com.appharbr.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.appharbr.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdDataType
import com.appharbr.sdk.engine.adformat.AdFormat

class PrebidInterstitialVastAdNetwork(adNetworkParams: AdNetworkParams) :
    BaseAdNetwork(
        adNetworkParams,
        MediatorConfig(
            MediatorAdSettings(
                adNetworkParams.adUnitId(),
                adNetworkParams.adPlacement(),
                AdSdk.PREBID,
                listOf(
                    "com.google.android.gms.ads.AdActivity",
                ),
                AdFormat.INTERSTITIAL, adNetworkParams.mediatorExtraData.mediatorSdk,
                adNetworkParams.mediatorExtraData.mediatorVersion(),
                PrebidSettings()
            )
        ),
        false
    ), PlayerConfigSource {
    /**
     * Both player-config methods go to this provider, and release clears it.
     */
    private val playerConfigProvider: PlayerConfigProvider

    init {
        playerConfigProvider = PlayerConfigProvider(adNetworkParams)
        initialize(
            adNetworkParams.adObject(),
            adNetworkParams.mediatorExtraData,
            null
        )
        metaDataHolder.setMetaData(
            adNetworkParams.metaDataExtractor()?.metaData()
        )
    }

    override fun playerConfig(
        adDataType: AdDataType,
        playerConfigOwner: PlayerConfigOwner
    ): RefPlayerConfigBase? {
        return playerConfigProvider.playerConfig(adDataType, playerConfigOwner)
    }

    override fun release() {
        super.release()
        clearPlayerConfig()
    }

    override fun verificationStatus(): VerificationStatus {
        // Tells callers not to wait for verification for this network.
        return VerificationStatus.DO_NOT_WAIT
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        // The base gets the view taken from the network params, not the argument; the argument
        // goes only to the ad object below.
        super.onAdLoaded(AdViewExtractor.instance.extract(adNetworkParams()))
        val details = playerAdConfig().genericConfigDetails() ?: return
        // The listener is copied here so the callback reports to the listener that was set when
        // the ad loaded.
        val listener = adListener
        AdObjectFactory.create(
            AdUnitType.PREBID_GAM_INTERSTITIAL_VAST_WEBVIEW, WebView::class.java, adNetworkView, details.vastMD,
            { listener.onAdDataReady(it) }
        )
    }

    override fun prepareVastRequest(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?
    ) {
        // If no in-app bidding object is present, vastRequest is set to null, so a request from an
        // earlier call is not kept.
        val prebidAdView = adNetworkParams().inAppBidding()
        if (null != prebidAdView) {
            val biddingConfig = mediatorConfig()
            val playerSettings = biddingConfig?.mediatorAdSettings()
            val vastVideoWaterfallEvents = playerSettings?.adActivities()
            // The metadata extractor must be a PrebidMetaDataExtractor, or the cast throws
            // ClassCastException.
            vastRequest = PrebidVastRequest(
                prebidAdView,
                vastVideoWaterfallEvents,
                adNetworkParams().metaDataExtractor() as PrebidMetaDataExtractor,
                mediatorExtraData,
                VastType.INTERSTITIAL_VAST,
                eventBus()
            )
        } else {
            vastRequest = null
        }
    }

    override fun onViewAttached(view: Any?) {
        setAdView(view)
    }

    override fun playerAdConfig(): PlayerAdConfig {
        return playerConfigProvider.playerAdConfig()
    }

    fun clearPlayerConfig() {
        playerConfigProvider.clear()
    }
}
