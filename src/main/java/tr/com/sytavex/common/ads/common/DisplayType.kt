/*
 * The ad slots that `onAdDisplayed` maps to analytics calls; `NONE` records nothing.
 */
package tr.com.sytavex.common.ads.common

enum class DisplayType {
    INTERSTITIAL_IN_APP,
    INTERSTITIAL_LOCK_SCREEN,
    MREC,
    BANNER_TOP,
    BANNER_BOTTOM,
    REWARDED,
    APP_OPEN,
    NONE
}
