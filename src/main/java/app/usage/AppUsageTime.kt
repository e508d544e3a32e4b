package app.usage

import android.app.usage.UsageStatsManager
import android.content.Context
import java.util.Calendar

/**
 * Seconds the app has been in the foreground today (since local midnight), from the usage stats;
 * 0 when the system reports nothing for it.
 */
fun getAppUsageSeconds(context: Context, packageName: String): Long {
    val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    val stats = usageStatsManager.queryAndAggregateUsageStats(calendar.timeInMillis, System.currentTimeMillis())
    return (stats[packageName]?.totalTimeInForeground ?: 0L) / 1000
}
