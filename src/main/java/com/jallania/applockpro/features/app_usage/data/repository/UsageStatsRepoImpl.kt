/*
 * Connects the stats DAO to the usage-summary code. getCurrentDayUsageData watches stored rows for
 * a chosen day and the day before, and turns each emitted list into a UsageStatsModel.
 * getMonthlyGroup looks up one row in the month ending on a day. updateData loads fresh day stats
 * and writes them into day_usage_stats_table, which makes the DAO's Flow emit again.
 */
package com.jallania.applockpro.features.app_usage.data.repository

import com.jallania.applockpro.core.utils.MemoryHelper
import com.jallania.applockpro.features.app_usage.data.source.local.dao.StatsDao
import com.jallania.applockpro.features.app_usage.domain.entity.DayUsageStatsModel
import com.jallania.applockpro.features.app_usage.domain.repository.UsageStatsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import logging.LoggerHolder
import org.threeten.bp.temporal.ChronoUnit
import app.time.DailyUsageLoader
import app.time.TimeUtils
import app.time.UsageStatsSource
import app.time.UsageSummaryCollector
import app.usage.UsageStatsModel

class UsageStatsRepoImpl(
    private val statsDao: StatsDao
) : UsageStatsRepository {

    @Suppress("NAME_SHADOWING")
    override suspend fun getCurrentDayUsageData(clickedDay : Long, appUsageManager: UsageStatsSource): Flow<UsageStatsModel> {
        // Cutting to the start of the day lets the query match stored dayId values exactly. For
        // example, millis at 15:30 become 00:00 that day, and yesterDay becomes 00:00 the day
        // before.
        val clickedDay = TimeUtils.nowTruncatedTo(
            epochMillis = clickedDay,
            truncatedTo = ChronoUnit.DAYS
        )
        val yesterDay = clickedDay.minusDays(1)

        val dayWithUsageStats = statsDao.getClickedDayWithUsageStats(date = clickedDay, yesterday = yesterDay)

        return dayWithUsageStats.map {
            // Each list the DAO emits is summarized on Dispatchers.Default, so the summarizing
            // work stays off the collector's thread.
            withContext(Dispatchers.Default) {
                UsageSummaryCollector(dayStats = it, day = clickedDay, appUsageManager).collect()
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    override suspend fun getMonthlyGroup(clickedDay: Long): DayUsageStatsModel? {
        val clickedDay = TimeUtils.nowTruncatedTo(
            epochMillis = clickedDay,
            truncatedTo = ChronoUnit.DAYS
        )
        // The range runs from one calendar month before the day start up to the day start itself.
        val aWeekAgo = clickedDay.minusMonths(1)
        return statsDao.getMonthlyGroup(date = clickedDay, aMonthAgo = aWeekAgo)
    }

    override suspend fun updateData(usageStatsSource: UsageStatsSource) {
        val storageAvailable = MemoryHelper.isStorageAvailable(minRequiredSpaceAsMB = 200)
        // If the 200 MB storage check fails, the method returns before loading or inserting
        // anything.
        if (storageAvailable.not()) return

        LoggerHolder.log("App Usage Repository : Updating Data")
        val dayStats = withContext(Dispatchers.IO) {
            DailyUsageLoader(source = usageStatsSource).load()
        }

        // Rows are inserted one at a time with no shared transaction, so a failure partway through
        // keeps the rows already written. An empty list writes nothing.
        dayStats.forEach {
            val id = statsDao.insertDayStats(it)
            LoggerHolder.log("App Usage Repository : Updated $id  ")
        }
    }
}
