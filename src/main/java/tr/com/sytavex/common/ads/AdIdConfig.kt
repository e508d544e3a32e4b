/*
 * Declares the ad unit identifiers and Amazon keys that an implementation must supply. The
 * lock-screen banner, interstitial and MREC IDs are repeated for three install-age windows, and
 * there is also one flag saying whether Amazon is initialised.
 */
package tr.com.sytavex.common.ads

interface AdIdConfig {
    // App & IDs
    val appLovinAdMobAppId: String

    val applovinRewardedId: String
    val applovinInAppInterstitialId: String
    val applovinBannerTopId: String

    val lockScreenInterstitialFallbackId: String
    val applovinAppOpenId: String
    val applovinNativeAdsId: String

    /**
     * These three groups match the cohorts that AdIdSelector.getUserAdCohort can return.
     */
    val applovinDay0ToDay2LockScreenBottomBannerId: String
    val applovinDay0ToDay2LockScreenInterstitialId: String
    val applovinDay0ToDay2LockScreenMrecId: String

    val applovinDay2ToDay7LockScreenBottomBannerId: String
    val applovinDay2ToDay7LockScreenInterstitialId: String
    val applovinDay2ToDay7MrecId: String

    val applovinAfterDay7LockScreenBottomBannerId: String
    val applovinAfterDay7LockScreenInterstitialId: String
    val applovinAfterDay7LockScreenMrecId: String

    val applovinNewAppDetectedNativeAdsId: String

    val amazonAppKey: String
    val amazonInterstitialSlotId: String

    val amazonBannerSlotId: String
    val amazonMrecSlotId: String
    val amazonRewardedSlotId: String

    /**
     * This is the only non-string member, so implementations decide it instead of supplying an ID.
     */
    val isAmazonInit: Boolean
}
