// Stand-in for the AppLovin MAX SDK: paid-revenue callback. The stand-in never pays.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
