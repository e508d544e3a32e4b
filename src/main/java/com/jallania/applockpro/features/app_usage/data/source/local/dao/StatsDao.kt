/*
 * Declares the Room queries over day_usage_stats_table: a live Flow of rows for two given days, a
 * blocking lookup of one row in a date range, a delete of every row, and an insert that replaces
 * on conflict.
 */
package com.jallania.applockpro.features.app_usage.data.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.jallania.applockpro.features.app_usage.domain.entity.DayUsageStatsModel
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.ZonedDateTime

@Dao
abstract class StatsDao {

    @Transaction
    @Query("SELECT * FROM day_usage_stats_table WHERE dayId IS :date OR dayId IS :yesterday ORDER BY dayId desc")
    abstract fun getClickedDayWithUsageStats(date: ZonedDateTime, yesterday: ZonedDateTime): Flow<List<DayUsageStatsModel>>

    @Query("DELETE  FROM day_usage_stats_table")
    abstract fun deleteDayStats()

    @Transaction
    @Query("SELECT * FROM day_usage_stats_table WHERE dayId BETWEEN :aMonthAgo AND :date ORDER BY dayId LIMIT 1")
    abstract fun getMonthlyGroup(date: ZonedDateTime, aMonthAgo: ZonedDateTime): DayUsageStatsModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertDayStats(dayUsageStatsModel: DayUsageStatsModel): Long
}
