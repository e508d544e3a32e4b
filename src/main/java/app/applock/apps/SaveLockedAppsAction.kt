package app.applock.apps

import com.jallania.applockpro.features.apps.data.model.LockedApps

/**
 * Stores the given locked apps.
 */
suspend fun saveLockedApps(viewModel: AppsViewModel, lockedApps: ArrayList<LockedApps>) {
    // The whole list goes to the use case in one call.
    viewModel.useCases.lockApps(lockedApps)
}
