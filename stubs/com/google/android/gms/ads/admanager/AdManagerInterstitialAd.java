// Stand-in for the Google Mobile Ads SDK: a loaded Ad Manager interstitial. The stand-in never loads one.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {
}
