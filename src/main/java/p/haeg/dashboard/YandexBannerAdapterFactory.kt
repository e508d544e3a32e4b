/*
 * Builds the event listener for a Yandex banner. It looks up the registered banner config,
 * attaches an adapter that holds the ad container only by weak reference, then returns a loader or
 * a fallback depending on whether the adapter reports support.
 */
package p.haeg.dashboard

import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class YandexBannerAdapterFactory : AdNetworkFactory {
    override fun create(
        adNetworkParams: AdNetworkParams
    ): AdEventListener {
        val registry = AdConfigRegistry.getInstance()
        // The as? cast gives null when no config is registered or the config is another type, and
        // the adapter then receives null.
        val yandexBannerHolder = registry.getConfig(
            AdSdk.YANDEX,
            AdFormat.BANNER
        ) as? YandexBannerHolder

        val spy = YandexBannerAdapter(yandexBannerHolder)
        spy.register(WeakReference<Any>(adNetworkParams.adContainer))
        adNetworkParams.setAdapter(spy)

        // The adapter is registered and set on the params before support is checked, so the
        // fallback path keeps it too.
        return if (spy.isSupported()) {
            YandexBannerLoader(adNetworkParams)
        } else {
            YandexBannerFallback(adNetworkParams)
        }
    }
}
