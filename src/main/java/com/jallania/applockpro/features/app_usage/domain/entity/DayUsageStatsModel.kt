/*
 * Stores one app's total usage time for one day as a Room row, keyed by package name and day
 * together.
 */
package com.jallania.applockpro.features.app_usage.domain.entity

import androidx.room.Entity
import org.threeten.bp.ZonedDateTime as DateTime

@Entity(
    tableName = "day_usage_stats_table",
    primaryKeys = ["packageName", "dayId"]
)
data class DayUsageStatsModel(
    val packageName: String,
    val totalTime: Long,
    val dayId: DateTime
)
