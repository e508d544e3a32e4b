// Stand-in for the AppLovin MAX SDK: interstitial ad. Loads report no fill; never ready.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAdStandIn {
    public MaxInterstitialAd(String adUnitId, Context context) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        setAnyListener(listener);
    }

    public void setExpirationListener(MaxAdExpirationListener listener) {
    }
}
