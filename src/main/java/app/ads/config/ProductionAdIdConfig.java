/*
 * Supplies a fixed set of ad unit, app and slot identifier strings through the AdIdConfig
 * interface, with one getter per placement and a boolean for the Amazon path. Every method returns
 * a constant, so there is no state and no call order, and each call returns the same value.
 * Several placements in different day ranges return the same string, but each comes from its own
 * method, so editing one getter leaves the others unchanged.
 */
package app.ads.config;

import tr.com.sytavex.common.ads.AdIdConfig;

/**
 * The class and its methods are final, so no subclass can override these values; a different set
 * of identifiers needs its own AdIdConfig implementation.
 */
public final class ProductionAdIdConfig implements AdIdConfig {

    @Override
    public final String getApplovinAppOpenId() {
        return "";
    }

    @Override
    public final String getApplovinBannerTopId() {
        return "YOUR_BANNER_TOP_AD_UNIT_ID";
    }

    @Override
    public final String getApplovinNativeAdsId() {
        return "YOUR_NATIVE_AD_UNIT_ID";
    }

    @Override
    public final String getApplovinDay0ToDay2LockScreenBottomBannerId() {
        return "YOUR_LOCK_SCREEN_BANNER_AD_UNIT_ID";
    }

    /**
     * Returns the same banner string as the Day0ToDay2 and AfterDay7 variants, so all three day
     * ranges resolve to one unit while these literals match.
     */
    @Override
    public final String getApplovinDay2ToDay7LockScreenBottomBannerId() {
        return "YOUR_LOCK_SCREEN_BANNER_AD_UNIT_ID";
    }

    @Override
    public final String getApplovinDay0ToDay2LockScreenInterstitialId() {
        return "YOUR_LOCK_SCREEN_INTERSTITIAL_AD_UNIT_ID";
    }

    @Override
    public final String getApplovinDay2ToDay7LockScreenInterstitialId() {
        return "YOUR_LOCK_SCREEN_INTERSTITIAL_AD_UNIT_ID";
    }

    @Override
    public final String getApplovinDay0ToDay2LockScreenMrecId() {
        return "YOUR_LOCK_SCREEN_MREC_AD_UNIT_ID";
    }

    /**
     * This getter's name lacks LockScreen, but it returns the same string as the lock screen MREC
     * getters for the other two day ranges.
     */
    @Override
    public final String getApplovinDay2ToDay7MrecId() {
        return "YOUR_LOCK_SCREEN_MREC_AD_UNIT_ID";
    }

    @Override
    public final String getApplovinNewAppDetectedNativeAdsId() {
        return "YOUR_NATIVE_AD_UNIT_ID";
    }

    @Override
    public final String getApplovinRewardedId() {
        return "YOUR_REWARDED_AD_UNIT_ID";
    }

    @Override
    public final String getApplovinInAppInterstitialId() {
        return "YOUR_IN_APP_INTERSTITIAL_AD_UNIT_ID";
    }

    @Override
    public final String getApplovinAfterDay7LockScreenBottomBannerId() {
        return "YOUR_LOCK_SCREEN_BANNER_AD_UNIT_ID";
    }

    @Override
    public final String getApplovinAfterDay7LockScreenInterstitialId() {
        return "YOUR_LOCK_SCREEN_INTERSTITIAL_AD_UNIT_ID";
    }

    @Override
    public final String getApplovinAfterDay7LockScreenMrecId() {
        return "YOUR_LOCK_SCREEN_MREC_AD_UNIT_ID";
    }

    @Override
    public final String getAppLovinAdMobAppId() {
        return "YOUR_ADMOB_APP_ID";
    }

    @Override
    public final String getAmazonAppKey() {
        return "";
    }

    @Override
    public final String getAmazonRewardedSlotId() {
        return "";
    }

    @Override
    public final String getAmazonInterstitialSlotId() {
        return "";
    }

    @Override
    public final String getAmazonBannerSlotId() {
        return "";
    }

    @Override
    public final String getAmazonMrecSlotId() {
        return "";
    }

    @Override
    public final String getLockScreenInterstitialFallbackId() {
        return "";
    }

    /**
     * Constant false; none of the Amazon key and slot getters above reads it.
     */
    @Override
    public final boolean isAmazonInit() {
        return false;
    }
}
