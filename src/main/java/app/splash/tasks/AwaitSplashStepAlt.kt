package app.splash.tasks

import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity

internal suspend fun SplashActivity.runSplashStepAlt() {
    // Same call as runSplashStep; both wrappers reach launchOverlayAndFinish identically.
    launchOverlayAndFinish()
}
