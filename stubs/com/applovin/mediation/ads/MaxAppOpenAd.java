// Stand-in for the AppLovin MAX SDK: app-open ad. Loads report no fill; never ready.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends FullscreenAdStandIn {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }

    public void showAd() {
    }

    public void setListener(MaxAdListener listener) {
        setAnyListener(listener);
    }
}
