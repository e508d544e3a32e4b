// Stand-in for the AppLovin MAX SDK: ad formats with their view size in dp.
package com.applovin.mediation;

import android.content.Context;
import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 320, 50);
    public static final MaxAdFormat LEADER = new MaxAdFormat("LEADER", 728, 90);
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC", 300, 250);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", 0, 0);
    public static final MaxAdFormat APP_OPEN = new MaxAdFormat("APPOPEN", 0, 0);
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED", 0, 0);
    public static final MaxAdFormat NATIVE = new MaxAdFormat("NATIVE", 0, 0);

    private final String label;
    private final AppLovinSdkUtils.Size size;

    private MaxAdFormat(String label, int width, int height) {
        this.label = label;
        this.size = new AppLovinSdkUtils.Size(width, height);
    }

    public String getLabel() {
        return label;
    }

    public AppLovinSdkUtils.Size getSize() {
        return size;
    }

    /** The size an adaptive banner of this width (dp) would take: here the fixed size. */
    public AppLovinSdkUtils.Size getAdaptiveSize(int widthDp, Context context) {
        return size;
    }

    @Override
    public String toString() {
        return "MaxAdFormat{label='" + label + "'}";
    }
}
