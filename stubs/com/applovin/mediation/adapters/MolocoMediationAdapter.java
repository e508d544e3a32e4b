// Stand-in for the Moloco adapter of the AppLovin MAX SDK (not served): its ad-created callbacks.
// No ad is ever created, so they do nothing.
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.RewardedInterstitialAd;

import kotlin.Unit;

public class MolocoMediationAdapter {
    public static Unit a(MolocoMediationAdapter adapter, MaxInterstitialAdapterListener listener, MaxAdapterResponseParameters parameters, InterstitialAd ad, MolocoAdError.AdCreateError error) {
        return Unit.INSTANCE;
    }

    public static Unit f(MolocoMediationAdapter adapter, MaxRewardedAdapterListener listener, MaxAdapterResponseParameters parameters, RewardedInterstitialAd ad, MolocoAdError.AdCreateError error) {
        return Unit.INSTANCE;
    }
}
