package app.ads

import tr.com.sytavex.common.ads.common.AdsHolder

/**
 * A screen that shows a native ad in an embedded frame; adsManager loads the ad into it.
 */
interface NativeAdsScreen {
    val adsManager: AdsHolder
}
