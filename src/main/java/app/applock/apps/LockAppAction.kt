/*
 * Locks one app through addLockedApp and, on success, reflects it everywhere the screen reads: the
 * recents setting, the allApps view states, pendingRewardId, an animate-out effect, two analytics
 * events and a snackbar. A false result skips all of that and instead launches LockFailedJob in
 * viewModelScope, which this function does not wait for.
 */
package app.applock.apps

import androidx.lifecycle.viewModelScope
import apps.AnimateItemOut
import apps.ShowSnackbar
import tr.com.sytavex.common.extension.Helper
import app.config.AppConfig
import app.message.InfoMessageModel
import com.jallania.applockpro.R
import com.jallania.applockpro.features.apps.data.model.AppData
import com.jallania.applockpro.features.apps.data.model.AppLockItemViewState
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.firebase.Analytics

/**
 * Locks the given app. On success the list state, analytics and the snackbar are updated,
 * otherwise a follow-up job is started in the view model scope.
 */
suspend fun lockApp(viewModel: AppsViewModel, appData: AppData) {
    val lockedApps = appData.toEntity()
    if (viewModel.useCases.addLockedApp(lockedApps)) {
        // Matching is by containment and is case-sensitive, so any package name that includes
        // recentsPackageName also switches the recents lock setting on.
        if (appData.packageName.contains(AppConfig.recentsPackageName, ignoreCase = false)) {
            viewModel.settingsDataManager.isRecentAppsLock = true
            viewModel.analyticsFacade.updateParticularPropertiesField("Lock Recent Apps Enabled?", true)
        }
        val sourceCollection = viewModel.allApps
        val destinationCollection = ArrayList<AppLockItemViewState>()
        // allApps gets a new list instead of being changed in place. Entries with the same package
        // name are copied with the flag set to true, keeping their appData; all others are kept as
        // they are.
        for (state in sourceCollection) {
            var mappedState = state
            val packageName = state.appData.packageName
            if (packageName == appData.packageName) {
                mappedState = state.copy(state.appData, true)
            }
            destinationCollection.add(mappedState)
        }
        viewModel.allApps = destinationCollection
        viewModel.pendingRewardId = appData.packageName
        viewModel.sendEffect(AnimateItemOut(appData.packageName, false))
        Analytics.instance().lockedApps(viewModel.appContext, appData.appName)
        // The final 1 marks a lock; unlockApp sends 0 in the same position.
        Analytics.instance().switchAppLock(viewModel.appContext, appData.appName, Helper.getAppCategory(viewModel.appContext, appData.packageName), 1)
        val messageFormat = viewModel.appContext.getString(R.string.dynamic_applock_toast)
        val message = String.format(messageFormat, appData.appName)
        viewModel.sendEffect(ShowSnackbar(InfoMessageModel(message, appData.appIconDrawable)))
    } else {
        viewModel.viewModelScope.launch(block = LockFailedJob(viewModel))
    }
}
