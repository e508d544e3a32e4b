package app.time

import android.app.usage.UsageStatsManager
import android.content.Context
import datetime.DateZone
import datetime.Day

class UsageStatsSource(val context: Context) {

    /**
     * Null when the system has no usage stats service.
     */
    val usageStatsManager: UsageStatsManager? =
        context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager?

    val lazyDaySpan = lazy {
        7
    }

    /**
     * Computed once on first access; later reads keep that day even after midnight.
     */
    val lazyUsageValue = lazy {
        Day.now(defaultZone)
    }

    /**
     * Queries convert to this fixed UTC zone; defaultZone is captured once at construction.
     */
    val zone = DateZone.of("UTC")
    val defaultZone = getDefaultZone()

    companion object {
        @JvmStatic
        fun getDefaultZone(): DateZone {
            // Falls back to UTC when the system default zone cannot be read.
            return try {
                DateZone.systemDefault()
            } catch (e: Exception) {
                DateZone.of("UTC")
            }
        }
    }
}
