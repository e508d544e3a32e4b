/*
 * Usage times of one app, now and one day earlier.
 */
package app.usage

data class AppUsageStatsModel(
    val app: AppModel,
    val totalTime: Long,
    val oneDayAgoTime: Long
)
