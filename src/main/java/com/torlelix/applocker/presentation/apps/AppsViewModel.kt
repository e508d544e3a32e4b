/*
 * Supplies an app-lock screen with its app list and lock actions. In `init` it starts one
 * coroutine that combines the observed installed apps with the lock state from the use cases, and
 * `LockedFlowCollector` pushes each combined list into `_itemViewState`. `getSmartApps` builds a
 * suggestion list from last week's usage statistics plus any installed critical apps, stores it in
 * `appUsageList`, and returns its icons. `lockSmartApp` locks whatever `getSmartApps` last stored,
 * so it must run after that call finishes.
 */
package com.torlelix.applocker.presentation.apps

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlelix.applocker.R
import com.torlelix.applocker.common.AnalyticsTracker
import com.torlelix.applocker.domain.model.LockedApps
import extensions.getAppInfo
import extensions.isSystem
import extensions.isUserApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import provider.AppDataProvider
import provider.AppItem
import provider.CriticalAppsSource
import usecases.AppUseCases

class AppsViewModel(
    private val appDataProvider: AppDataProvider,
    private val useCases: AppUseCases,
    private val appContext: Context
) : ViewModel() {

    private val usageStatsManager: UsageStatsManager =
        appContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

    /**
     * Internal so that `LockedFlowCollector` can set its value; `itemViewState` returns this same
     * object.
     */
    internal val _itemViewState = MutableLiveData<List<AppInfo>>()
    private var jobForCancel: Job? = null

    init {
        jobForCancel?.cancel()
        jobForCancel = getLockedFlow()
    }

    val itemViewState: MutableLiveData<List<AppInfo>>
        get() = _itemViewState

    /**
     * Keeps only installed packages whose name appears in `CriticalAppsSource.getApps()`, in the
     * order the package manager lists them.
     */
    private fun getCurrentCriticalApps() =
        appContext.packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
            .toList()
            .filter { packageInfo -> CriticalAppsSource.getApps().map { it.packageName }.toList().contains(packageInfo.packageName) }
            .map { packageInfo -> packageInfo.packageName }

    /**
     * Written only by `getSmartApps` and read by `lockSmartApp`; it stays empty until
     * `getSmartApps` has completed.
     */
    private var appUsageList: List<LockedApps> = emptyList()

    /**
     * Collects the 20 user apps used longest in the last week plus the installed critical apps
     * and returns their icons.
     */
    suspend fun getSmartApps(): List<Drawable> = withContext(Dispatchers.Default) {
        val endTime = System.currentTimeMillis()
        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in an Int before it is subtracted
        // from the Long.
        val startTime = endTime - (7 * 24 * 60 * 60 * 1000)
        // Sorting runs before `take(20)`, so with 30 qualifying apps the 20 with the most
        // foreground time are kept. Critical apps are appended without removing duplicates, so an
        // app in both lists appears twice.
        appUsageList = usageStatsManager
            .queryAndAggregateUsageStats(startTime, endTime)
            .asSequence()
            .filter { entry ->
                !entry.key.contains("com.torlelix.applocker") && entry.value.lastTimeUsed > startTime &&
                        !isSystem(entry.value) && isUserApp(entry.value)
            }
            .map { entry -> UsageEntry(entry.key, entry.value.totalTimeInForeground) }
            .sortedWith { usageEntry1, usageEntry2 -> usageEntry2.secondsUsed.compareTo(usageEntry1.secondsUsed) }
            .map { it.detailsLoader() }
            .take(20)
            .toList()
            .plus(getCurrentCriticalApps())
            .map { LockedApps(it) }
            .toList()
        // A failed icon lookup falls back to the default drawable, so an entry is dropped only if
        // that drawable also comes back null.
        appUsageList.mapNotNull {
            try {
                appContext.packageManager.getApplicationIcon(it.packageName)
            } catch (e: Exception) {
                ContextCompat.getDrawable(appContext, R.drawable.ic_app_details_default)
            }
        }
    }

    /**
     * Any exception, such as a package that cannot be resolved, counts as not a system app.
     */
    private fun isSystem(usageStats: UsageStats): Boolean {
        return try {
            appContext.packageManager.getAppInfo(usageStats.packageName).isSystem()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returning false on an exception excludes unresolvable packages from the smart list.
     */
    private fun isUserApp(usageStats: UsageStats): Boolean {
        return try {
            appContext.packageManager.getAppInfo(usageStats.packageName).isUserApp()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The installed-apps flow emits a single `observeApps()` result. Collection continues until
     * `viewModelScope` is cancelled.
     */
    private fun getLockedFlow(): Job {
        return viewModelScope.launch {
            val flowInstalledApps = flow { emit(appDataProvider.observeApps()) }
            val combineFlow = AppsStateCombiner.combine(flowInstalledApps, useCases.getAppsState())
            val collector = LockedFlowCollector(this@AppsViewModel)
            combineFlow.collect(collector)
        }
    }

    /**
     * Tracking runs only after `useCases.lockApp` returns without throwing.
     */
    fun lockApp(item: AppItem): Job {
        return viewModelScope.launch {
            val lockedApp = item.toLockedApps()
            useCases.lockApp(lockedApp)
            AnalyticsTracker.LockStore.getInstance(appContext).trackLock(item.appName)
        }
    }

    fun lockApps(list: List<LockedApps>): Job {
        return viewModelScope.launch {
            useCases.lockApps(list)
        }
    }

    /**
     * Reads `appUsageList` when the coroutine runs and hands it to `lockApps`, which launches a
     * separate coroutine.
     */
    fun lockSmartApp(): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            lockApps(appUsageList)
        }
    }

    /**
     * Tracking runs only after `useCases.unlockApp` returns without throwing.
     */
    fun unlockApp(item: AppItem): Job {
        return viewModelScope.launch {
            val lockedApp = item.toLockedApps()
            useCases.unlockApp(lockedApp)
            AnalyticsTracker.LockStore.getInstance(appContext).trackUnlock(item.appName)
        }
    }
}
