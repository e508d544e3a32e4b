/*
 * Fetches and stores the user type, then always returns true.
 */
package app.splash.tasks

import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity

internal suspend fun SplashActivity.fetchUserAcquisitionType(): Boolean {
    userAcquisitionManager.fetchAndStoreUserType()
    return true
}
