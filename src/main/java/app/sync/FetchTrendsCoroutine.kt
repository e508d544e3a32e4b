package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.ZonedDateTime

/**
 * Loads the per-day data of mode 1 for the seven days after [range] on the default dispatcher.
 */
class FetchTrendsCoroutine(
    private val repository: WeeklyUsageViewModel,
    private val range: ZonedDateTime,
) {
    /**
     * Runs the mode 1 load on the default dispatcher, whatever dispatcher the caller is on.
     */
    suspend fun execute() = withContext(Dispatchers.Default) {
        return@withContext ComputeWeeklyStatsCoroutine(range, repository, 1).execute()
    }
}
