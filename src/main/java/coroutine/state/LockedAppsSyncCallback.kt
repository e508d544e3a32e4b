package coroutine.state

import app.time.UsageStatsSource
import com.jallania.applockpro.features.app_usage.domain.repository.UsageStatsRepository
import com.jallania.applockpro.features.apps.data.model.AppData
import com.jallania.applockpro.features.apps.data.model.LockedApps
import com.jallania.applockpro.features.apps.data.source.local.dao.LockedAppDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The locked-app use cases shared by the home list, onboarding and the settings migration: read,
 * add and remove rows of the locked_app table, and refresh the stored usage data.
 */
class LockedAppsSyncCallback @Inject constructor(
    val dao: LockedAppDao,
    private val usageStatsRepository: UsageStatsRepository,
    private val usageStatsSource: UsageStatsSource,
) {
    val syncManager = SyncManager()

    inner class SyncManager {
        /**
         * Refreshes the usage data the list shows next to each app.
         */
        fun getSyncUsageDataCallback(): suspend () -> Unit = {
            usageStatsRepository.updateData(usageStatsSource)
        }

        /**
         * Every locked app keyed by package name, read once off the main thread (Room refuses it
         * there).
         */
        fun getAllLockedAppsCallback(): suspend () -> Map<String, LockedApps> = {
            withContext(Dispatchers.IO) { dao.getLockedAppsSync() }.associateBy { it.packageName }
        }

        /**
         * Emits the locked apps again whenever the table changes.
         */
        fun getAllLockedAppsFlowCallback(): () -> Flow<List<LockedApps>> = {
            dao.getLockedApps()
        }
    }

    fun addLockedAppCallback(): AddLockedApp = AddLockedApp()

    fun deleteLockedAppCallback(): DeleteLockedApp = DeleteLockedApp()

    /**
     * Locks [app]. The table holds only the package name, so [useCustomLock] (the recent-apps lock
     * setting at the time) is not stored with the row.
     */
    inner class AddLockedApp {
        suspend operator fun invoke(app: AppData, useCustomLock: Boolean) {
            dao.insertLockedApp(app.toEntity())
        }
    }

    inner class DeleteLockedApp {
        suspend operator fun invoke(packageName: String) {
            dao.deleteLockedApp(LockedApps(packageName))
        }
    }

    /**
     * Locks one app from the home list; false when the row could not be written.
     */
    suspend fun addLockedApp(app: LockedApps): Boolean =
        try {
            dao.insertLockedApp(app)
            true
        } catch (e: Exception) {
            false
        }

    /**
     * Locks the apps chosen in onboarding; rows already present are replaced.
     */
    suspend fun lockApps(apps: List<LockedApps>) {
        dao.insertLockedApps(apps)
    }

    /**
     * Stores locked apps carried over from an older version's settings.
     */
    suspend fun saveLockedApps(apps: List<LockedApps>) {
        dao.insertLockedApps(apps)
    }
}
