package app.sync

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.threeten.bp.ZonedDateTime

/**
 * Loads the data of each of the seven days after [range] in parallel and joins the results.
 * The [mode] selects which data is loaded.
 */
class ComputeWeeklyStatsCoroutine(
    private val range: ZonedDateTime,
    private val repository: WeeklyUsageViewModel,
    private val mode: Int,
) {
    /**
     * All seven day loads run at once. Results keep day order 0..6 because they are awaited in
     * list order. One failure cancels the rest.
     */
    suspend fun execute(): List<WeeklyViewMode> = coroutineScope {
        mutableListOf<Deferred<List<WeeklyViewMode>>>().apply {
            for (i in 0..6) {
                val dayIndex = i.toLong()
                val nextDay = range.plusDays(dayIndex + 1L)
                val dayEnd = nextDay.minusSeconds(1L)
                val dayStart = range.plusDays(dayIndex)
                // Epoch seconds converted to milliseconds.
                val endTime = dayEnd.toEpochSecond() * 1000L
                val startTime = dayStart.toEpochSecond() * 1000L
                add(async {
                    // Any mode other than 0 selects the network load, not only mode 1.
                    if (mode == 0) {
                        return@async repository.activities(
                            startTime, endTime, dayStart,
                        )
                    } else {
                        return@async repository.network(
                            startTime, endTime, dayStart,
                        )
                    }
                })
            }
        }.map { it.await() }.flatten()
    }
}
