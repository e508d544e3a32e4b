// Stand-in for the AppLovin mediation adapter's banner listener (not served): forwards a loaded
// ad to its callback (androidx.room.CallbackRunnable case 12). Nothing loads an ad.
package com.applovin.mediation.adapters

import com.applovin.sdk.AppLovinAd

class AppLovinAdapterAdViewListener(val onAdLoaded: ((AppLovinAd) -> Unit)?) {
    companion object {
        @JvmStatic fun a(listener: AppLovinAdapterAdViewListener, ad: AppLovinAd) {
            listener.onAdLoaded?.invoke(ad)
        }
    }
}
