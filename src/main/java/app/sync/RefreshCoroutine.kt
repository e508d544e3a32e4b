/*
 * Builds the weekly usage item for the offset held in lastRefreshTime. Two chains run
 * concurrently, each loading combined data from its own start time and then aggregating it, and
 * both results form a WeeklyNetworkUsage set on the view model. On success the item is appended to
 * pendingItems, the static enabled flag is cleared and applyFilter(null) is called.
 */
package app.sync

import app.time.TimeUtils
import app.usage.WeeklyNetworkUsage
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Loads the data for the current offset, builds the weekly item from it, caches it and
 * shows it.
 */
class RefreshCoroutine(
    private val repository: WeeklyUsageViewModel,
) {
    suspend fun execute() = coroutineScope {
        val today: ZonedDateTime = TimeUtils.fromMillis(
            System.currentTimeMillis(),
            ChronoUnit.DAYS,
        )
        val firstNetworkItem: ZonedDateTime = today.t(
            repository.lastRefreshTime - 1L,
        )
            .truncatedTo(ChronoUnit.SECONDS).z(1L).s()
        val maxWeekStamp: ZonedDateTime = today.t(
            repository.lastRefreshTime,
        ).truncatedTo(ChronoUnit.MINUTES)

        // Adding 23 hours and then 59 minutes to a 00:00 stamp gives 23:59 of the same day.
        val hourStamp: ZonedDateTime = maxWeekStamp
            .plusHours(23L)
        val latestNetworkItem: ZonedDateTime = hourStamp
            .plusMinutes(59L)

        // Each aggregation awaits the deferred of its own load, so the two load-then-aggregate
        // chains run concurrently.
        val details = async { LoadDetailsCoroutine(repository, latestNetworkItem).execute() }
        val unpaidItems = async { CollectEntriesCoroutine(repository, details).execute() }

        val summary = async { LoadSummaryCoroutine(repository, firstNetworkItem).execute() }
        val dailyEntries = async { CollectItemsCoroutine(repository, summary).execute() }

        val start = firstNetworkItem.t(1L)
        // Becomes weekFactor, which ToggleStateCoroutine matches against lastRefreshTime to reuse
        // a cached item instead of refreshing.
        val weekFactor = repository.lastRefreshTime
        // If any load or aggregation fails, the item is never set and the busy flag is cleared.
        try {
            repository.weeklyItem = WeeklyNetworkUsage(
                start,
                firstNetworkItem,
                weekFactor,
                unpaidItems.await(),
                dailyEntries.await(),
            )
        } catch (e: Throwable) {
            WeeklyUsageViewModel.enabled = false
            throw e
        }

        repository.pendingItems.add(repository.getWeeklyItem())
        WeeklyUsageViewModel.enabled = false
        repository.applyFilter(null)
    }
}
