// Stand-in for the Moloco ads SDK (not served): an interstitial ad. The stand-in never creates one.
package com.moloco.sdk.publisher;

public interface InterstitialAd {
}
