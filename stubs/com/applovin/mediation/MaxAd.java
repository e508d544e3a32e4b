// Stand-in for the AppLovin MAX SDK: a loaded ad as the app's listeners read it. The stand-in never loads one.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    String getPlacement();

    String getCreativeId();

    double getRevenue();

    String getRevenuePrecision();

    String getDspName();

    String getDspId();

    String getAdReviewCreativeId();

    AppLovinSdkUtils.Size getSize();

    MaxNativeAd getNativeAd();
}
