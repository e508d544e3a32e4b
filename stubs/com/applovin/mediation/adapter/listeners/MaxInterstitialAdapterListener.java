// Stand-in for the AppLovin MAX SDK (not served): the listener a mediation adapter tells of its
// interstitial. No adapter ever loads an ad.
package com.applovin.mediation.adapter.listeners;

public interface MaxInterstitialAdapterListener {
}
