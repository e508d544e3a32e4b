package app.sync

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.threeten.bp.ZonedDateTime

/**
 * Loads the data of both modes in parallel and joins them, mode 0 first.
 */
class CombineResultsCoroutine(
    private val repository: WeeklyUsageViewModel,
    private val range: ZonedDateTime,
) {
    /**
     * If either load fails, the other is cancelled and the failure is rethrown here.
     */
    suspend fun execute() = coroutineScope {
        val unpaidValues = async {
            FetchTrendsCoroutine(repository, range).execute()
        }
        val dailyValues = async {
            FetchLimitsCoroutine(repository, range).execute()
        }
        val unpaid = unpaidValues.await()
        // Mode 0 items always come first, whichever load finished first.
        return@coroutineScope dailyValues.await() + unpaid
    }
}
