/*
 * Builds the list of launchable apps offered for locking. It queries the package manager for
 * launcher activities on the IO dispatcher, drops this app's own entries and adds one custom
 * usage-stats entry. It then sorts the result by the default locale's collation. Both the one-shot
 * and flow accessors delegate to fetchUnlockedAppList. filterAppByLockStatus removes apps whose
 * package appears in a locked list and sorts the rest the same way.
 */
package com.jallania.applockpro.features.apps.data.model

import android.content.Context
import android.content.Intent
import com.jallania.applockpro.R
import app.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.text.Collator
import java.util.Locale

class AppDataProvider(val appContext: Context) {

    /**
     * Inserts each custom entry before the first app whose name is greater by plain String
     * comparison, or at the end if none is. For example, [Alpha, Zed] plus "Usage" gives index 1
     * and [Alpha, Usage, Zed]. The collator sort that follows sets the final order.
     */
    private fun addCustomApps(appDataList: MutableList<AppData>) {
        val customApps = listOf(
            AppData(
                appName = appContext.getString(R.string.app_usage_stats),
                packageName = AppConfig.recentsPackageName,
                appIconDrawable = appContext.getDrawable(R.drawable.ic_app_logo),
            ),
        )
        customApps.forEach { itemData ->
            val index = appDataList.indexOfFirst {
                it.appName > itemData.appName
            }
            appDataList.add(if (index < 0) appDataList.size else index, itemData)
        }
    }

    private fun filterAppByLockStatus(
        allAppList: List<AppData>,
        lockAppList: List<LockedApps>
    ): List<AppData> {
        val filteredList = mutableListOf<AppData>()
        // A hash set makes each membership check constant time; duplicate locked packages collapse
        // into one.
        val appPackageNameSet = lockAppList.map { it.packageName }.toHashSet()

        allAppList.forEach { item ->
            if (item.packageName !in appPackageNameSet) {
                filteredList.add(item)
            }
        }
        val collator = Collator.getInstance(Locale.getDefault())
        // Collator compares by the default locale's rules, not by UTF-16 code unit as String
        // comparison does.
        val sortedList = filteredList.sortedWith { lhs, rhs ->
            collator.compare(lhs.appName, rhs.appName)
        }

        return sortedList
    }

    suspend fun fetchUnlockedAppList(): List<AppData> {
        return withContext(Dispatchers.IO) {
            // Any exception while querying or loading labels and icons yields an empty list
            // instead of propagating.
            return@withContext try {
                val intent = Intent(Intent.ACTION_MAIN, null).apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                }
                val packageMng = appContext.packageManager

                val resolveInfoList = packageMng.queryIntentActivities(intent, 0)

                val appNameList = mutableListOf<AppData>()
                for (resolveInfo in resolveInfoList) {
                    // A package with several launcher activities adds one entry per activity, so
                    // the same package can appear more than once.
                    if (resolveInfo.activityInfo.packageName != appContext.packageName) {
                        appNameList.add(
                            AppData(
                                resolveInfo.activityInfo.loadLabel(appContext.packageManager)
                                    .toString(),
                                resolveInfo.activityInfo.packageName,
                                resolveInfo.loadIcon(appContext.packageManager)
                            )
                        )
                    }
                }
                addCustomApps(appNameList)
                val collator = Collator.getInstance(Locale.getDefault())
                appNameList.sortedWith(
                    comparator = { lhs, rhs ->
                        collator.compare(lhs.appName, rhs.appName)
                    }
                ).toList()
            } catch (e: Exception) {
                emptyList()
            }
        }

    }

    /**
     * Every launchable app plus the custom entries, read once and sorted by name.
     */
    suspend fun getAllApplicationsOnce(): List<AppData> = fetchUnlockedAppList()

    /**
     * The same list as one batch; the flow completes after it, so a collector that gathers every
     * batch ends with the whole list.
     */
    fun getAllApplicationsFlow(): Flow<List<AppData>> = flow {
        emit(fetchUnlockedAppList())
    }

}
