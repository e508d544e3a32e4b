package com.jallania.applockpro.features.app_usage.domain.repository

import com.jallania.applockpro.features.app_usage.domain.entity.DayUsageStatsModel
import stats.PremiumStateFlow
import app.time.UsageStatsSource

interface UsageStatsRepository {
    suspend fun updateData(
        usageStatsSource: UsageStatsSource
    ): Unit
    /**
     * Both lookups take the selected day as epoch milliseconds and may return null.
     */
    suspend fun getMonthlyGroup(
        selectedDayInEpochMilli: Long
    ): DayUsageStatsModel?

    suspend fun getCurrentDayUsageData(
        selectedDayInEpochMilli: Long,
        usageStatsSource: UsageStatsSource
    ): PremiumStateFlow?
}
