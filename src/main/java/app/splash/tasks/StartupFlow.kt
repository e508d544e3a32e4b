/*
 * Applies startup settings on IO and stops if the activity is finishing. It then launches routing
 * on Default without waiting for it and, when app-open ads apply, attaches the ads listener.
 */
package app.splash.tasks

import androidx.lifecycle.lifecycleScope
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun SplashActivity.startupFlow() {
    withContext(Dispatchers.IO) {
        applyStartupSettings()
    }

    if (isFinishing) return

    lifecycleScope.launch(Dispatchers.Default) { routeAfterSplash() }

    if (shouldShowAppOpenAd()) {
        appOpenAdsManager.get().appOpenAdsListener = appOpenAdsListener()
    }
}
