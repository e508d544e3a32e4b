package app.usage

/**
 * The current and previous totals are stored apart from the per-app list. recentAppsList holds
 * the apps the usage screen lists under its recent-apps title; a collector that gives none leaves
 * it empty.
 */
data class UsageStatsModel(
    val appUsagesList: List<AppUsageStatsModel>,
    val currentTotalTime: Long,
    val previousTotalTime: Long,
    val recentAppsList: List<AppUsageStatsModel> = emptyList()
)
