/*
 * Removes the app's lock through the DAO, then mirrors lockApp's success path with the opposite
 * values: recents setting off, view-state flag false, AnimateItemOut with true and switchAppLock
 * with 0. No result from the deletion is checked, so the list and effects update whenever
 * deleteLockedApp returns without throwing.
 */
package app.applock.apps

import apps.AnimateItemOut
import apps.ShowSnackbar
import tr.com.sytavex.common.extension.Helper
import app.config.AppConfig
import app.message.InfoMessageModel
import com.jallania.applockpro.R
import com.jallania.applockpro.features.apps.data.model.AppData
import com.jallania.applockpro.features.apps.data.model.AppLockItemViewState
import tr.com.sytavex.common.analytics.firebase.Analytics

/**
 * Unlocks the given app and updates the list state, analytics and the snackbar.
 */
suspend fun unlockApp(viewModel: AppsViewModel, appData: AppData) {
    viewModel.useCases.dao.deleteLockedApp(appData.toEntity())
    if (appData.packageName.contains(AppConfig.recentsPackageName, ignoreCase = false)) {
        viewModel.settingsDataManager.isRecentAppsLock = false
        viewModel.analyticsFacade.updateParticularPropertiesField("Lock Recent Apps Enabled?", false)
    }
    val sourceCollection = viewModel.allApps
    val destinationCollection = ArrayList<AppLockItemViewState>()
    // Every entry whose package name equals the unlocked one is copied with the flag set to false,
    // and the rebuilt list replaces allApps as a whole.
    for (state in sourceCollection) {
        var mappedState = state
        val packageName = state.appData.packageName
        if (packageName == appData.packageName) {
            mappedState = state.copy(state.appData, false)
        }
        destinationCollection.add(mappedState)
    }
    viewModel.allApps = destinationCollection
    viewModel.pendingRewardId = appData.packageName
    viewModel.sendEffect(AnimateItemOut(appData.packageName, true))
    Analytics.instance().unlockedApps(viewModel.appContext, appData.appName)
    Analytics.instance().switchAppLock(viewModel.appContext, appData.appName, Helper.getAppCategory(viewModel.appContext, appData.packageName), 0)
    // The snackbar text comes from a format string filled in with the app name.
    val messageFormat = viewModel.appContext.getString(R.string.frag_app_toster_2)
    val message = String.format(messageFormat, appData.appName)
    viewModel.sendEffect(ShowSnackbar(InfoMessageModel(message, appData.appIconDrawable)))
}
