package tr.com.sytavex.common.ads.interstitial_ads

/**
 * Events of the in-app interstitial that InterstitialAdManager forwards. Each callback does
 * nothing by default; listeners override the ones they need.
 */
open class InterstitialInAppListener {
    open fun onLoaded() {}

    open fun onFailedToLoad(errorCode: Int) {}

    open fun onDisplayed() {}

    open fun onDisplayFailed() {}

    open fun onHidden() {}
}
