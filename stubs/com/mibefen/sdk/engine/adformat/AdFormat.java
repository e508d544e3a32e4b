// Stand-in for the ad-quality SDK (public API under com.mibefen.sdk): ad formats.
package com.mibefen.sdk.engine.adformat;

public enum AdFormat {
    BANNER,
    MREC,
    INTERSTITIAL,
    REWARDED,
    REWARDED_INTERSTITIAL,
    NATIVE,
    APP_OPEN
}
