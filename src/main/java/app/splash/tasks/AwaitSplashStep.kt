package app.splash.tasks

import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity

internal suspend fun SplashActivity.runSplashStep() {
    // A thin wrapper that adds nothing beyond launchOverlayAndFinish.
    launchOverlayAndFinish()
}
