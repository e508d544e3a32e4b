package app.lock.service

import android.app.ActivityManager
import android.content.Context
import timber.log.Timber
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

/**
 * Refreshes the analytics user profile from the lock service, at most once per hour however often
 * it is asked. The device RAM (whole GB, rounded up) is stored first, since the profile reports it.
 */
class DeviceProfiler(
    private val context: Context,
    private val settingsDataManager: SettingsDataManager,
    private val analyticsFacade: AnalyticsFacade,
) {
    fun requestProfile() {
        val now = System.currentTimeMillis()
        if (now - settingsDataManager.lastProfileUpdateTime < PROFILE_INTERVAL_MS) return
        // The time is recorded before the update, so a failing update is not retried at once.
        settingsDataManager.lastProfileUpdateTime = now
        if (settingsDataManager.deviceRam == 0) {
            val memoryInfo = ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
            settingsDataManager.deviceRam = (memoryInfo.totalMem / 1024 / 1024 / 1024).toInt() + 1
        }
        Timber.tag("checkProfileUpdate").i("updating in service")
        analyticsFacade.updateUserProperties(null)
    }

    companion object {
        const val PROFILE_INTERVAL_MS = 60 * 60 * 1000L
    }
}
