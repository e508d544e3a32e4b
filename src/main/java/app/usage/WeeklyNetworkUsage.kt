package app.usage

import org.threeten.bp.ZonedDateTime

internal data class WeeklyNetworkUsage(
    val start: ZonedDateTime,
    val end: ZonedDateTime,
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
