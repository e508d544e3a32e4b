/*
 * Resolves the AppLovin banner object for the bidding adapter base. Under MAX mediation it
 * extracts an AppLovinAdView from the mediator's object, using md from the AppLovin banner config.
 * Under any other mediator it passes the object through unchanged.
 */
package p.haeg.dashboard

import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat
import com.applovin.adview.AppLovinAdView

internal class AppLovinBannerAdapter(
    override val adNetworkParams: AdNetworkParams,
) : BaseBiddingAdapter() {

    override fun resolveAdObject(): Any? {
        return when (adNetworkParams.adUnitConfig.sdk) {
            AdSdk.MAX -> createAppLovinBannerObject()
            else -> adNetworkParams.adObject
        }
    }

    override fun createRecord(): AppLovinRecord {
        return AppLovinRecord(
            adNetworkParams,
        )
    }

    fun createAppLovinBannerObject(): Any? {
        // Returns null, not the raw object, when the AppLovin class is absent; the hard config
        // cast throws if no AppLovin banner config is held.
        return if (ClassUtils.isAvailable("com.applovin.adview.AppLovinAdView")) {
            AdObjectFactory.create(
                AdUnitType.APPLOVIN_BANNER_OBJECT,
                AppLovinAdView::class.java,
                adNetworkParams.adObject,
                AdConfigManager.get().find(AdSdk.APPLOVIN, AdFormat.BANNER).let { banner -> (banner as AppLovinBannerConfig).bannerDetails().md })
        } else {
            null
        }
    }

    override fun getBiddingResult(): Void? {
        return null
    }
}
