/*
 * Turns the chosen items into LockedApps by package name and passes them all to the lock use case
 * in one call.
 */
package app.mapping

import com.jallania.applockpro.features.apps.data.model.LockedApps
import app.onboarding.OnboardingAppItem

internal suspend fun AppLockViewModel.saveLockedApps(apps: List<OnboardingAppItem>) {
    lockedAppUseCase.lockApps(apps.map { LockedApps(it.packageName) })
}
