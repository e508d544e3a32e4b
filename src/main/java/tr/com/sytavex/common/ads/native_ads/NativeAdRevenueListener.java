/*
 * Relays AppLovin MAX ad revenue callbacks to a NativeAdsManager, with an integer type choosing
 * which of the manager's two static revenue forwarders runs.
 */
package tr.com.sytavex.common.ads.native_ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class NativeAdRevenueListener implements MaxAdRevenueListener {
    public final int listenerType;
    public final NativeAdsManager manager;

    public NativeAdRevenueListener(NativeAdsManager nativeAdsManager, int i) {
        this.listenerType = i;
        this.manager = nativeAdsManager;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        // The type picks which of the manager's revenue handlers receives the ad
        switch (this.listenerType) {
            case 0:
                NativeAdsManager.forwardNewAppRevenue(this.manager, maxAd);
                return;
            // Only 0 routes to the new app handler; every other value, negative ones included,
            // goes to the native ads handler.
            default:
                NativeAdsManager.forwardNativeAdsRevenue(this.manager, maxAd);
                return;
        }
    }
}
