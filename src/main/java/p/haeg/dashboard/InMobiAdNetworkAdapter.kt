/*
 * Adapts InMobi ads by building two caches from the InMobi config registered for the mediated ad
 * format. dispatchAdView then chooses which cache receives the ad view.
 */
package p.haeg.dashboard

import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class InMobiAdNetworkAdapter(adNetworkParams: AdNetworkParams) : AdNetworkAdapter(adNetworkParams) {

    private val adFormat: AdFormat by lazy { adNetworkParams.mediatorExtraData.adFormat }

    /** InMobi configuration registered for the current ad format, if any */
    private val inMobiAdObject: InMobiAdObject? by lazy {
        AdConfigRegistry.getInstance()
            .getConfig(
                AdSdk.INMOBI,
                adFormat
            ) as? InMobiAdObject
    }

    private val cacheType: AdUnitType by lazy {
        // Only banner, interstitial, rewarded and native map to a cache type; any other format
        // becomes UNCACHEABLE.
        when (adFormat) {
            AdFormat.BANNER -> AdUnitType.INMOBI_NATIVE_BANNER_JSON
            AdFormat.INTERSTITIAL -> AdUnitType.INMOBI_INTERSTITIAL_JSON
            AdFormat.REWARDED -> AdUnitType.INMOBI_REWARDED_JSON
            AdFormat.NATIVE -> AdUnitType.INMOBI_NATIVE_JSON
            else -> AdUnitType.UNCACHEABLE
        }
    }

    /**
     * Both caches are built during construction, which forces the lazy adFormat, inMobiAdObject
     * and cacheType right away.
     */
    override val primaryCache: AdCache<Any>? =
        InMobiBannerCache(inMobiAdObject, adNetworkParams.mediatorExtraData.mediatorSdk, adFormat, cacheType)

    override val fallbackCache: AdCache<Any>? =
        InMobiCache(inMobiAdObject, adNetworkParams.mediatorExtraData.mediatorSdk, adFormat)

    fun dispatchAdView(adView: WeakReference<Any>) {
        // When an override view exists, it goes to fallbackCache and the passed adView is ignored.
        if (adNetworkParams.hasAdViewOverride) {
            fallbackCache?.setAdView(WeakReference(adNetworkParams.adViewOverride))
        } else {
            primaryCache?.setAdView(adView)
        }
    }
}
