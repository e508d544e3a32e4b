// Stand-in for the Moloco ads SDK (not served): a rewarded interstitial ad. The stand-in never
// creates one.
package com.moloco.sdk.publisher;

public interface RewardedInterstitialAd {
}
