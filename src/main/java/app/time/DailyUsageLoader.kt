/*
 * Builds per-app foreground-time records for today and the nine days before it, in that order. For
 * each offset it takes the source's cached local date, steps back that many days and takes the
 * start of that day in the device zone. It then runs a UsageEventQuery for the day on the IO
 * dispatcher and appends its records, so today's records come first in the returned list.
 */
package app.time

import com.jallania.applockpro.features.app_usage.domain.entity.DayUsageStatsModel
import org.threeten.bp.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DailyUsageLoader(
    private val source: UsageStatsSource,
) {

    suspend fun load(): ArrayList<DayUsageStatsModel> {
        val results = arrayListOf<DayUsageStatsModel>()
        // With x = 3 the query covers the day three days before the cached date.
        for (x in 0 until 10L) {
            // lazyUsageValue is computed once per source, so every pass and every later call
            // reuses the date first read, even after midnight.
            val today = source.lazyUsageValue.value
            // x days back, at the start of that day in the device zone
            val endDate: ZonedDateTime = (when (x) {
                Long.MIN_VALUE -> today.plusDays(Long.MAX_VALUE)
                    .plusDays(1L)
                else -> today.plusDays(
                    -x
                )
            }).atStartOfDay(UsageStatsSource.getDefaultZone())

            results.addAll(
                withContext(Dispatchers.IO) {
                    UsageEventQuery(endDate, source).query()
                }

            )
        }
        return results
    }
}
