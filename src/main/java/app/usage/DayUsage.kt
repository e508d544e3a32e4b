package app.usage

import org.threeten.bp.ZonedDateTime

/** One bar of the weekly network chart: its position, its day and the app usages of that day. */
data class DayUsage(
    val index: Float,
    val date: ZonedDateTime,
    val usages: List<AppNetworkStatsModel>,
)
