/*
 * Reports each paid MREC impression twice, once as a general ad impression and once as a custom
 * MREC impression carrying revenue, network, unit and creative id.
 */
package ads.mrec

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import tr.com.sytavex.common.analytics.firebase.Analytics

class MrecRevenueListener(
    val viewHolder: NativeAdViewHolder,
    val adapter: ImageAdapter
) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(maxAd: MaxAd) {
        // Both reports share one try block, so if the first throws the second is skipped, and the
        // exception never reaches the ad SDK callback.
        try {
            Analytics.instance().adImpression(
                viewHolder.itemView.context,
                "max",
                maxAd.adUnitId,
                maxAd.format.label,
                maxAd.networkName,
                maxAd.revenue
            )
            Analytics.instance().vaultMrecCustomAdImpression(
                context = adapter.context,
                type = "MREC",
                moduleName = "EvraRia-AlbumDetailFragment",
                placement = "",
                value = maxAd.revenue.toFloat(),
                network = maxAd.networkName,
                adUnitId = maxAd.adUnitId,
                adImpressionId = maxAd.creativeId.toString(),

                )
        } catch (e: Exception) {
        }
    }
}
