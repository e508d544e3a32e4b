package app.usage

/**
 * The current and previous totals are stored apart from the per-app list.
 */
data class UsageStatsModel(
    val appUsagesList: List<AppUsageStatsModel>,
    val currentTotalTime: Long,
    val previousTotalTime: Long
)
