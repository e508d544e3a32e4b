/*
 * Turns per-app day records into one summary of the requested day compared with the day before.
 * The number of distinct dayIds chooses the case. With one day, it is used only if it equals the
 * requested day. With two days, the later one is today and the earlier one is yesterday. Each app
 * is given its label and icon from the package manager, and the list is sorted by today's time,
 * largest first.
 */
package app.time

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.jallania.applockpro.features.app_usage.domain.entity.DayUsageStatsModel
import org.threeten.bp.ZonedDateTime
import app.usage.AppModel
import app.usage.AppUsageStatsModel
import app.usage.UsageStatsModel

class UsageSummaryCollector(
    private val dayStats: List<DayUsageStatsModel>,
    private val day: ZonedDateTime,
    private val source: UsageStatsSource,
) {

    fun collect(): UsageStatsModel {
        var todayTotalDurationMs = 0L
        var yesterdayTotalDurationMs = 0L
        val usageStats = mutableListOf<AppUsageStatsModel>()
        val daysWithStats = this.dayStats.map { it.dayId }.toSet()
        // Zero, or three or more, distinct days fall through and give an empty list with both
        // totals at zero.
        when (daysWithStats.size) {
            1 -> {
                // only one day of stats: counted only when it is the requested day, with no delta
                if (daysWithStats.first() == day) {
                    todayTotalDurationMs = dayStats.sumOf { it.totalTime }
                    dayStats.forEach {
                        usageStats.add(
                            AppUsageStatsModel(
                                app = appModelFor(source.context, it.packageName),
                                totalTime = it.totalTime,
                                oneDayAgoTime = 0
                            )
                        )
                    }
                }
            }
            2 -> {
                // ZonedDateTime orders by instant. With exactly two elements, both results are
                // non-null and different.
                val today = daysWithStats.maxOrNull()
                val yesterday = daysWithStats.minOrNull()
                val todayUseStats = dayStats.filter { it.dayId == today }
                todayTotalDurationMs = todayUseStats.sumOf { it.totalTime }
                val yesterdayUseStats = dayStats.filter { it.dayId == yesterday }
                yesterdayTotalDurationMs = yesterdayUseStats.sumOf { it.totalTime }
                // Apps used only yesterday get no entry, but their time still counts in
                // yesterdayTotalDurationMs.
                todayUseStats.forEach {
                    val appModel = appModelFor(source.context, it.packageName)
                    // deltaDurationMs holds yesterday's total for the same package, not a
                    // difference: today 300000 ms and yesterday 180000 ms give totalTime 300000
                    // and oneDayAgoTime 180000.
                    val deltaDurationMs = yesterdayUseStats
                        .filter { it.packageName == appModel.packageName }
                        .sumOf { it.totalTime }
                    usageStats.add(
                        AppUsageStatsModel(
                            app = appModel,
                            totalTime = it.totalTime,
                            oneDayAgoTime = deltaDurationMs
                        )
                    )
                }
            }
        }
        // Sorting by the negated time puts 12000 ahead of 5000.
        return UsageStatsModel(
            appUsagesList = usageStats.sortedBy { -it.totalTime },
            currentTotalTime = todayTotalDurationMs,
            previousTotalTime = yesterdayTotalDurationMs
        )
    }

    /**
     * Looks up the icon and the label. On any exception the label becomes the package name with "
     * (uninstalled)" added. The icon stays null only if its own lookup failed.
     */
    private fun appModelFor(context: Context, packageName: String): AppModel {
        var packageIcon: Drawable? = null
        var appName: String = packageName
        try {
            val packageManager = context.packageManager
            packageIcon = packageManager.getApplicationIcon(packageName)
            appName = packageManager.getApplicationLabel(
                packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
            ).toString()
        } catch (e: Exception) {
            // Package not found, fall back to the package name
            appName = "$packageName (uninstalled)"
        }
        return AppModel(packageName, appName, packageIcon, null)
    }
}
