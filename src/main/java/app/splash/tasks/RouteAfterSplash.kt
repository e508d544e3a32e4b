/*
 * Decides where the splash leads: to the welcome screen, to the overlay, or to an app-open ad
 * first. It runs on Dispatchers.Default from startupFlow, so view work is switched to Main.
 */
package app.splash.tasks

import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import permissions.canDrawOverlays
import permissions.hasOverlayAndBatteryPermission

internal suspend fun SplashActivity.routeAfterSplash() {
    // True only with a non-empty password plus either both permissions or completed onboarding; an
    // empty password always gives false.
    val isIncorrect =
        settingsDataManager.passwordValueAfterRemoveEncrypt.length > 0 &&
            (
                hasOverlayAndBatteryPermission(this@routeAfterSplash) ||
                    settingsDataManager.isRevampOnboardingCompleted
            )
    if (!isIncorrect) {
        delay(2000L)
        withContext(Dispatchers.Main) {
            launchWelcomeAndFinish()
        }
    } else {
        if (premiumManager.getPremium()) {
            launchOverlayAndFinish()
        } else {
            // The ad path needs both shouldShowAppOpenAd() and the overlay permission; otherwise
            // the flow goes straight to the overlay.
            if (shouldShowAppOpenAd() && canDrawOverlays(this@routeAfterSplash)) {
                if (adsHolder.isAppOpenAdsReady()) {
                    runWithDelay(2000L)
                    adsHolder.showAppOpenAds(this@routeAfterSplash.tag)
                    withContext(Dispatchers.Main) {
                        hideAdsProgressBar()
                    }
                } else {
                    // When no ad is ready, one is loaded and given 3000 ms; if it is still not
                    // ready, the flow falls back to the overlay.
                    adsHolder.loadAppOpenAds()
                    runWithDelay(3000L)
                    if (adsHolder.isAppOpenAdsReady()) {
                        adsHolder.showAppOpenAds(this@routeAfterSplash.tag)
                        withContext(Dispatchers.Main) {
                            hideAdsProgressBar()
                        }
                    } else {
                        launchOverlayAndFinish()
                    }
                }
            } else {
                launchOverlayAndFinish()
            }
        }
    }
    // Routing is done; cancel the launching coroutine
    currentCoroutineContext().cancel()
}
