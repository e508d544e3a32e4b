package app.usage

import datetime.DateTime

internal data class WeeklyNetworkUsage(
    val start: DateTime,
    val end: DateTime,
    val weekFactor: Long,
    val appListLastWeek: ArrayList<TotalUsageItem>,
    val appList: ArrayList<TotalUsageItem>
) {
    /**
     * These totals are declared outside the constructor, so equals, hashCode and copy ignore them.
     */
    var dailyTotals = ArrayList<DailyUsageItemTotal>()
    var hourlyTotals = ArrayList<HourlyUsageItemTotal?>()
    var appTotals = ArrayList<AppUsageItemTotal>()
}
