// Stand-in for the AppLovin MAX SDK: expired-ad reload callback.
package com.applovin.mediation;

public interface MaxAdExpirationListener {
    void onExpiredAdReloaded(MaxAd expiredAd, MaxAd newAd);
}
