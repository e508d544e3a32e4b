/*
 * Network usage for one week from start to end, together with last week's list. The three total
 * lists start empty and are left out of equals, hashCode and copy.
 */
package app.usage

import org.threeten.bp.ZonedDateTime

data class WeeklyNetworkUsage(
    val start: ZonedDateTime,
    val end: ZonedDateTime,
    val weekFactor: Long,
    val appListLastWeek: ArrayList<AppNetworkStatsModel>,
    val appList: ArrayList<AppNetworkStatsModel>
) {
    var dailyTotals: MutableList<AppNetworkStatsModel> = ArrayList()
    var hourlyTotals: MutableList<AppNetworkStatsModel> = ArrayList()
    var appTotals: MutableList<AppNetworkStatsModel> = ArrayList()
}
