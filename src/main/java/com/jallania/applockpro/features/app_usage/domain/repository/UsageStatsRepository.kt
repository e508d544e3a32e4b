package com.jallania.applockpro.features.app_usage.domain.repository

import com.jallania.applockpro.features.app_usage.domain.entity.DayUsageStatsModel
import app.time.UsageStatsSource
import app.usage.UsageStatsModel
import kotlinx.coroutines.flow.Flow

interface UsageStatsRepository {
    suspend fun updateData(
        usageStatsSource: UsageStatsSource
    ): Unit
    /**
     * Both lookups take the selected day as epoch milliseconds; the monthly group may be null.
     */
    suspend fun getMonthlyGroup(
        selectedDayInEpochMilli: Long
    ): DayUsageStatsModel?

    suspend fun getCurrentDayUsageData(
        selectedDayInEpochMilli: Long,
        usageStatsSource: UsageStatsSource
    ): Flow<UsageStatsModel>
}
