// Stand-in for the AppLovin MAX SDK: native ad loader. Each load reports no fill (code 204) on the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private static final MaxError NO_FILL = new MaxError() {
        @Override
        public int getCode() {
            return 204;
        }

        @Override
        public String getMessage() {
            return "No Fill";
        }
    };

    private final String adUnitId;
    private MaxNativeAdListener listener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setPlacement(String placement) {
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(MaxNativeAdView view) {
        if (destroyed) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MaxNativeAdListener current = listener;
                if (!destroyed && current != null) {
                    current.onNativeAdLoadFailed(adUnitId, NO_FILL);
                }
            }
        });
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
    }
}
