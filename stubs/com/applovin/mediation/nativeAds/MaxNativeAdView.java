// Stand-in for the AppLovin MAX SDK: the view a native ad would be rendered into. It stays empty.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
    }

    public MaxNativeAdViewBinder getBinder() {
        return binder;
    }

    /** Click on a rendered native ad's view: there is never one, so nothing happens. */
    public static void b(MaxNativeAd nativeAd, View view) {
    }
}
