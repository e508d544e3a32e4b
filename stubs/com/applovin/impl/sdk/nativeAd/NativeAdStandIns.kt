// Stand-ins for AppLovin SDK internals (not served): a native ad and the loader that receives it
// (androidx.room.CallbackRunnable case 11). Nothing loads an ad, so the loader's listener only hears
// of ads a caller hands it.
package com.applovin.impl.sdk.nativeAd

import com.applovin.sdk.AppLovinAd

class AppLovinNativeAdImpl(val adUnitId: String?) : AppLovinAd

class b_2(val onAdLoaded: ((AppLovinNativeAdImpl) -> Unit)?) {
    companion object {
        @JvmStatic fun e(loader: b_2, ad: AppLovinNativeAdImpl) {
            loader.onAdLoaded?.invoke(ad)
        }
    }
}
