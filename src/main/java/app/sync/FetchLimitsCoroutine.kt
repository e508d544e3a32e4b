package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.ZonedDateTime

/**
 * Loads the per-day data of mode 0 for the seven days after [range] on the default dispatcher.
 */
class FetchLimitsCoroutine(
    private val repository: WeeklyUsageViewModel,
    private val range: ZonedDateTime,
) {
    /**
     * Runs the mode 0 load on the default dispatcher, whatever dispatcher the caller is on.
     */
    suspend fun execute() = withContext(Dispatchers.Default) {
        return@withContext ComputeWeeklyStatsCoroutine(range, repository, 0).execute()
    }
}
