// Stand-in for the AppLovin MAX SDK: rewarded ad. Loads report no fill; never ready, so no reward is ever granted.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends FullscreenAdStandIn {
    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        setAnyListener(listener);
    }
}
