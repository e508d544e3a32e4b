package app.sync

import kotlinx.coroutines.Deferred

/**
 * Awaits the loaded data and aggregates it in the view model.
 */
class CollectItemsCoroutine(
    private val repository: WeeklyUsageViewModel,
    private val source: Deferred<Any>,
) {
    /**
     * The cast fails unless the awaited value is a List. Aggregation gets a new ArrayList copy.
     */
    suspend fun execute() =
        WeeklyUsageViewModel.aggregateUsage(
            repository,
            ArrayList(source.await() as List<WeeklyViewMode>),
        )
}
