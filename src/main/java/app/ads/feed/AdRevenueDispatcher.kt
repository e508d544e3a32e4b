/*
 * Routes an AppLovin MAX revenue callback to the revenue listener of whichever ad manager or view
 * holder created it, chosen by the integer kind passed in with the target. Kinds 1 to 6 forward to
 * that manager's own listener, kind 0 reports feed MREC revenue straight to analytics, and any
 * other kind falls through to the rewarded ad manager.
 */
package app.ads.feed

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import tr.com.sytavex.common.ads.app_open_ads.AppOpenAdsManager
import tr.com.sytavex.common.ads.banner_ads.BannerAdsManager
import tr.com.sytavex.common.ads.banner_ads.BannerTopAdsManager
import tr.com.sytavex.common.ads.interstitial_ads.InterstitialAdManager
import tr.com.sytavex.common.ads.interstitial_ads.InterstitialLockScreenAdManager
import tr.com.sytavex.common.ads.mrec_ads.MrecAdsManager
import tr.com.sytavex.common.ads.rewarded_ads.RewardedAdManager
import tr.com.sytavex.common.analytics.firebase.Analytics

/**
 * target must be the type that kind selects; a mismatch is not caught here but throws
 * ClassCastException when the first revenue callback arrives.
 */
class AdRevenueDispatcher(val target: Any, val kind: Int) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        when (kind) {
            3 -> (target as BannerTopAdsManager).revenueListenerBanner.onAdRevenuePaid(ad)
            4 -> (target as InterstitialAdManager).maxAdRevenueListenerInter.onAdRevenuePaid(ad)
            5 -> (target as InterstitialLockScreenAdManager).maxAdRevenueListenerInter.onAdRevenuePaid(ad)
            6 -> (target as MrecAdsManager).revenueListenerMrect.onAdRevenuePaid(ad)
            // Kind 0 is the feed MREC path set up by FeedAdapter.loadMrecAd, where the holder's
            // itemView supplies the context for both analytics events.
            0 -> {
                val holder = target as MrecViewHolder
                try {
                    Analytics.instance().vaultMrecCustomAdImpression(
                        holder.itemView.context, "MREC",
                        "EvraRia-FullSizeFragment", "", ad.revenue.toFloat(),
                        ad.networkName, ad.adUnitId, ad.creativeId.toString()
                    )
                    Analytics.instance().adImpression(
                        holder.itemView.context, "max", ad.adUnitId,
                        ad.format.label, ad.networkName, ad.revenue
                    )
                } catch (e: Exception) {
                    // analytics errors are ignored
                }
            }

            1 -> (target as AppOpenAdsManager).revenueListenerAppOpen.onAdRevenuePaid(ad)
            2 -> (target as BannerAdsManager).revenueListenerBanner.onAdRevenuePaid(ad)
            else -> (target as RewardedAdManager).maxAdRevenueListenerRewarded.onAdRevenuePaid(ad)
        }
    }
}
