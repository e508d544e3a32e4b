/*
 * Reacts to one MREC ad view's load and display events for an ad row of ImageAdapter. A load or
 * display shows both the container and the view, and a failure hides both. A load failure also
 * reports the error code and message, then retries through adapter.loadMrecAd with a new MaxAdView
 * while the adapter's shared retryCount is above zero. Clicks report revenue, network, unit and
 * creative id.
 */
package ads.mrec

import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.visible

class MrecAdListener(
    val container: FrameLayout,
    val adView: MaxAdView,
    val adapter: ImageAdapter,
    val viewHolder: NativeAdViewHolder
) : MaxAdViewAdListener {
    override fun onAdCollapsed(p0: MaxAd) {

    }

    override fun onAdDisplayed(p0: MaxAd) {
        container.visible()
        adView.visible()
    }

    override fun onAdHidden(p0: MaxAd) {

    }

    override fun onAdLoaded(p0: MaxAd) {
        container.visible()
        adView.visible()
    }

    override fun onAdExpanded(p0: MaxAd) {

    }

    override fun onAdClicked(ad: MaxAd) {
        // Revenue is converted to Float for the analytics call, and the creative id is passed as a
        // string.
        Analytics.instance().vaultMrecAdClicked(
            context = adapter.context,
            adType = "MREC",
            placement = "EvraRia-FullSizeFragment",
            value = ad.revenue.toFloat(),
            network = ad.networkName,
            adUnitId = ad.adUnitId,
            adImpressionId = ad.creativeId.toString()
        )
    }

    override fun onAdLoadFailed(p0: String, e: MaxError) {
        container.gone()
        adView.gone()
        // The error is reported as "code-message", for example "204-No Fill".
        Analytics.instance().customAdFail(
            viewHolder.itemView.context,
            "MREC", "${e.code}-${e.message}"
        )
        // Retry with a fresh ad view while retries remain
        if (adapter.retryCount > 0) {
            // The retry reuses the same container and holder, so a successful retry replaces the
            // failed view in the layout.
            adapter.loadMrecAd(
                adView = MaxAdView(
                    adapter.adIdConfig.applovinDay2ToDay7MrecId,
                    MaxAdFormat.MREC
                ),
                layout = container,
                viewHolder = viewHolder
            )
            // Lowered only after the retry starts; with a count of 1 one more retry runs and then
            // the count reaches 0, which stops further retries for every row.
            adapter.retryCount = adapter.retryCount.minus(1)
        }
    }

    /**
     * Display failures hide the ad but never retry and are not reported.
     */
    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
        container.gone()
        adView.gone()
    }
}
