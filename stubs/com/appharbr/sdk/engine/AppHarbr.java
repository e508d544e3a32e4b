// Stand-in for the ad-quality SDK (public API under com.appharbr.sdk): entry point. initialize() completes (onSuccess on the main looper) without contacting
// anything; ads are watched by no one, so the publisher's listener is handed back unchanged,
// no incident is ever reported and no ad is ever blocked.
package com.appharbr.sdk.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import com.appharbr.sdk.configuration.AHSdkConfiguration;
import com.appharbr.sdk.engine.listeners.AdIncidentListener;
import com.appharbr.sdk.engine.listeners.OnAppHarbrInitializationCompleteListener;

public final class AppHarbr {
    private static Context context;

    private AppHarbr() {
    }

    public static void initialize(Context appContext, AHSdkConfiguration configuration,
            final OnAppHarbrInitializationCompleteListener listener) {
        context = appContext;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    public static <T> T addInterstitial(AdSdk adSdk, Object interstitialAd, Object ahListener,
            T publisherListener, Lifecycle lifecycle, AdIncidentListener incidentListener) {
        return publisherListener;
    }

    public static AdResult getInterstitialResult(Object interstitialAd) {
        return new AdResult(AdStateResult.UNKNOWN);
    }

    public static void launchIntegrationDashboard(AdSdk adSdk) {
    }
}
