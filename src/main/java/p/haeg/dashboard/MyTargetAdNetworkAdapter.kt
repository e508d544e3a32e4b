/*
 * Wraps a myTarget ad for the mediation layer. Under MAX, AdMob or GAM, it rebuilds a
 * MyTargetView-typed object from the mediator's ad object. Other mediators get the raw ad object
 * back. The same params also create the MyTargetAdapter.
 */
package p.haeg.dashboard

import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat
import com.my.target.ads.MyTargetView

class MyTargetAdNetworkAdapter(private val adNetworkParams: AdNetworkParams) : AdWrapper() {

    override fun getAdObject(): Any? {
        return when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.MAX, AdSdk.ADMOB, AdSdk.GAM -> {
                createMyTargetBannerObject()
            }

            else -> {
                adNetworkParams.adObject
            }
        }
    }

    private fun createMyTargetBannerObject(): Any? {
        // This runtime check runs before MyTargetView::class.java is touched, since that reference
        // needs the class present on the classpath.
        if (ClassChecker.isClassAvailable("com.my.target.ads.MyTargetView")) {
            val mytBannerConfig = AdConfigRegistry.getInstance()
                .getConfig(AdSdk.MYTARGET, AdFormat.BANNER) as MyTargetBannerConfig
            // The lookup depth comes from the myTarget banner config's md value, and the result
            // wraps the mediator's ad object as a MyTargetView.
            return AdObjectFactory.create(
                AdUnitType.MYTARGET_BANNER_OBJECT,
                MyTargetView::class.java,
                adObject = adNetworkParams.adObject,
                depth = mytBannerConfig.refDetails.md
            )
        }
        // Without the myTarget class, mediated banners yield no ad object at all, not the raw one.
        return null
    }

    override fun getAdNetworkParams(): AdNetworkParams {
        return adNetworkParams
    }

    /**
     * myTarget ads have no secondary object here.
     */
    override fun getSecondaryAdObject(): Nothing? {
        return null
    }

    override fun createAdNetworkAdapter(): MyTargetAdapter {
        return MyTargetAdapter(getAdNetworkParams())
    }
}
