/*
 * Turns off the ad view's auto refresh and starts a load, then on the main thread makes the view
 * the layout's only child.
 */
package ads.mrec

import android.widget.FrameLayout
import com.applovin.mediation.ads.MaxAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AdRefreshLambda(adView: MaxAdView, layout: FrameLayout) {
    adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
    adView.stopAutoRefresh()
    adView.loadAd()
    withContext(Dispatchers.Main) {
        layout.removeAllViews()
        layout.addView(adView)
    }
}
