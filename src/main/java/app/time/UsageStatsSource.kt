/*
 * Holds the context, the usage-stats service and the two zones used by the usage queries.
 */
package app.time

import android.app.usage.UsageStatsManager
import android.content.Context
import org.threeten.bp.ZoneId
import org.threeten.bp.LocalDate

class UsageStatsSource(val context: Context) {

    /**
     * This is null when the service is unavailable, and UsageEventQuery then ends with an empty
     * result.
     */
    val usageStatsManager: UsageStatsManager? =
        context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager?

    val lazyDaySpan = lazy {
        7
    }

    /**
     * This is today's date in the device zone, fixed at first access.
     */
    val lazyUsageValue = lazy {
        LocalDate.now(defaultZone)
    }

    /**
     * UsageEventQuery moves its day start into this zone before querying.
     */
    val zone = ZoneId.of("UTC")
    val defaultZone = getDefaultZone()

    companion object {
        // Falls back to UTC when the system default zone cannot be resolved.
        fun getDefaultZone(): ZoneId {
            return try {
                ZoneId.systemDefault()
            } catch (e: Exception) {
                ZoneId.of("UTC")
            }
        }
    }
}
