package app.usage

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Reads the per-app network usage of seven days and of the seven days before them from the
 * system, one summary query per day and connection type (mobile, Wi-Fi), and hands each week's
 * buckets to [aggregate]. Week [weekFactor] 1 is the last seven days (today included), 2 the seven
 * days before them, and so on. Needs the usage-access permission.
 */
fun NetworkStatsManager.fetchWeeklyUsage(
    context: Context,
    weekFactor: Long = 1L,
    aggregate: (ArrayList<BucketEntry>) -> ArrayList<AppNetworkStatsModel>,
): WeeklyNetworkUsage {
    val end = ZonedDateTime.now().minusDays(7L * (weekFactor - 1L))
    val start = end.truncatedTo(ChronoUnit.DAYS).minusDays(6)
    val lastWeek = weekBuckets(start.minusDays(7))
    val thisWeek = weekBuckets(start)
    return WeeklyNetworkUsage(start, end, weekFactor, aggregate(lastWeek), aggregate(thisWeek))
}

private fun NetworkStatsManager.weekBuckets(weekStart: ZonedDateTime): ArrayList<BucketEntry> {
    val entries = ArrayList<BucketEntry>()
    for (day in 0L until 7L) {
        val dayStart = weekStart.plusDays(day)
        val startMs = dayStart.toInstant().toEpochMilli()
        val endMs = dayStart.plusDays(1).toInstant().toEpochMilli() - 1L
        for (type in intArrayOf(ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI)) {
            val stats = querySummary(type, null, startMs, endMs)
            while (stats.hasNextBucket()) {
                val bucket = NetworkStats.Bucket()
                stats.getNextBucket(bucket)
                entries.add(BucketEntry(bucket, type, dayStart))
            }
            stats.close()
        }
    }
    return entries
}
