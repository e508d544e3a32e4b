package tr.com.sytavex.common.ads.interstitial_ads

/**
 * Represents the possible states of an interstitial ad. All possible values of
 * the enum are as follows: - [HIDDEN] - When ad is hidden.
 */
enum class InterstitialStatus {
    /**
     * The only state; adding values forces new branches in any exhaustive when over this enum.
     */
    HIDDEN,
}
