/*
 * Follows one MREC load started by FeedAdapter.loadMrecAd and records display state and failures
 * in the adapter's maps under its position. A failed load logs the error code and message, marks
 * the slot as not displayed and, while the position's count is below maxFailures, starts a fresh
 * MaxAdView in the same container, which attaches a new listener of this kind.
 */
package app.ads.feed

import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import tr.com.sytavex.common.analytics.firebase.Analytics

class MrecAdListener(
    val adapter: FeedAdapter,
    val position: Int,
    val holder: MrecViewHolder,
    val container: FrameLayout
) : MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Analytics.instance()
            .customAdFail(holder.itemView.context, "MREC", "${error.code}-${error.message}")
        adapter.displayedAds[position] = false
        val currentCount = adapter.failureCounts[position] ?: 0
        // After a bind sets the count to 0, each failure raises it by one from 1 to 5, so at most
        // five reloads follow the first load and the sixth failure stops.
        if (currentCount < adapter.maxFailures) {
            adapter.failureCounts[position] = currentCount + 1
            adapter.loadMrecAd(
                MaxAdView(adapter._adIdConfig.applovinDay2ToDay7MrecId, MaxAdFormat.MREC),
                container, holder, position
            )
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {

        adapter.displayedAds[position] = true
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {

        adapter.displayedAds[position] = false
    }

    override fun onAdClicked(ad: MaxAd) {
        Analytics.instance().vaultMrecAdClicked(
            holder.itemView.context, "MREC",
            "EvraRia-FullSizeFragment", ad.revenue.toFloat(), ad.networkName, ad.adUnitId,
            ad.creativeId.toString()
        )
    }

    override fun onAdExpanded(ad: MaxAd) {

    }

    override fun onAdCollapsed(ad: MaxAd) {

    }
    override fun onAdHidden(p0: MaxAd) {

    }
}
