/*
 * Deletes stored events older than a retention window measured back from now, catching any failure
 * so the job itself never throws.
 */
package app.events2

import java.util.concurrent.TimeUnit

class PurgeOldEventsJob(
    private val retentionDays: Int,
    private val repo: EventRepository,
) {
    suspend operator fun invoke() {
        try {
            // With retentionDays = 7 the cutoff is now minus 604,800,000 ms, which the DAO uses as
            // the delete bound.
            val cutoff = System.currentTimeMillis() -
                TimeUnit.DAYS.toMillis(retentionDays.toLong())
            val deleted = repo.adEventDao.deleteOlderThan(cutoff)
            if (EventRepository.isDebug()) deleted
        } catch (e: Exception) {
            if (EventRepository.isDebug()) e.toString()
        }
    }
}
