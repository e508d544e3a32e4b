package app.sync

/**
 * Runs the view model's usage refresh with the flag set.
 */
class FetchAccountCoroutine(
    private val repository: WeeklyUsageViewModel,
) {
    /**
     * Suspends until refreshUsage returns; the flag passed is always true.
     */
    suspend fun execute() {
        repository.refreshUsage(true)
    }
}
