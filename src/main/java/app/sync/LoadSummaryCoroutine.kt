package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.ZonedDateTime

/**
 * Loads the combined data starting at [range] on the default dispatcher.
 */
class LoadSummaryCoroutine(
    private val repository: WeeklyUsageViewModel,
    private val range: ZonedDateTime,
) {
    /**
     * Same combined load as LoadDetailsCoroutine; only the range passed in differs.
     */
    suspend fun execute() = withContext(Dispatchers.Default) {
        return@withContext CombineResultsCoroutine(repository, range).execute()
    }
}
