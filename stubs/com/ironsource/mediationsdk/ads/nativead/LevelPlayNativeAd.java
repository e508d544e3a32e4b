// Stand-in for the ironSource SDK's native ad (ad SDK, not rebuilt): its posted load-failed step.
// No ad is ever loaded, so it does nothing.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    public static void e(LevelPlayNativeAd ad, IronSourceError error) {
    }

    public static void c(LevelPlayNativeAd ad) {
    }
}
