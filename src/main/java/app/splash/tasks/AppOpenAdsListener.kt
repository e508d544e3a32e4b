package app.splash.tasks

import androidx.lifecycle.lifecycleScope
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import kotlinx.coroutines.launch
import tr.com.sytavex.common.ads.app_open_ads.AppOpenAdsListener

/**
 * The splash routing stops once an app-open ad is on screen; this listener goes on to the lock
 * screen when the ad is closed. A failed load is left to routeAfterSplash, which rechecks.
 */
internal fun SplashActivity.appOpenAdsListener(): AppOpenAdsListener =
    object : AppOpenAdsListener() {
        override fun onAppOpenAdsHidden() {
            lifecycleScope.launch { launchOverlayAndFinish() }
        }
    }
