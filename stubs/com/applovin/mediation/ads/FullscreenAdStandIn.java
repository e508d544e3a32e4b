// Stand-in for the AppLovin MAX SDK: the common part of the full-screen ad stand-ins (interstitial, rewarded, app open):
// loads report no fill, nothing is ever ready, showing does nothing.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public abstract class FullscreenAdStandIn {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean destroyed;

    FullscreenAdStandIn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    void setAnyListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setExtraParameter(String key, String value) {
    }

    public void setLocalExtraParameter(String key, Object value) {
    }

    public void loadAd() {
        if (destroyed) {
            return;
        }
        NoFill.post(adUnitId, new NoFill.ListenerSource() {
            @Override
            public MaxAdListener currentListener() {
                return destroyed ? null : listener;
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(Activity activity) {
    }

    public void showAd(String placement, Activity activity) {
    }

    public void destroy() {
        destroyed = true;
    }
}
