/*
 * Sends a batch of unsent stored events. While holding the repository mutex, it reads up to limit
 * unsynced rows and fetches the advertising id on the IO dispatcher. It then rebuilds each row as
 * a request and hands the list to the batch sender or the per-event sender, as the shared config
 * chooses.
 */
package app.events2

import app.eventtracker.Success
import app.eventtracker.fetchAdvertisingId
import android.content.Context
import app.events.data.EventEntity
import com.solvelix.eventtrackersdk.model.EventRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracking.EventTrackerConfigHolder

class SendEventsJob(
    private val repo: EventRepository,
    private val limit: Int,
    private val context: Context,
) {
    suspend operator fun invoke(): Result<Any?> {
        // Locking before the try means finally unlocks only a mutex this call holds, and callers
        // sharing this repository run one at a time.
        repo.mutex.lock(null)
        return try {
            val events: List<EventEntity> = repo.adEventDao.getUnsyncedEvents(limit)

            // With no rows, the job returns success with 0 and neither fetches an id nor sends
            // anything.
            if (events.isEmpty()) return Result.success(0)
            if (EventRepository.isDebug()) events.size

            val raw = withContext(Dispatchers.IO) {
                fetchAdvertisingId(context)
            }
            // Any result other than Success sends an empty advertising id.
            val advertisingId = when (raw) {
                is Success -> raw.gaid
                else -> ""
            }

            val requests = events.map { entity ->
                @Suppress("UNCHECKED_CAST")
                val parsed = try {
                    repo.gson.fromJson(entity.propertiesJson, Map::class.java) as Map<String, Any>
                } catch (_: Exception) {
                    // Unparsable JSON becomes an empty map, so the event is still sent, carrying
                    // only its timestamp.
                    emptyMap<String, Any>()
                }
                val props = parsed.toMutableMap()
                props["timestamp"] = entity.timestamp
                val deviceId = EventTrackerConfigHolder.configFlow.value?.deviceId
                EventRequest(entity.eventName, entity.identifier, props, advertisingId, deviceId)
            }

            // A missing config or useBatchApi = true both pick the batch path; only an explicit
            // false sends events one by one.
            val response = if (EventTrackerConfigHolder.configFlow.value?.useBatchApi != false) {
                EventRepository.sendBatch(repo, events, requests)
            } else {
                EventRepository.sendIndividually(repo, events, requests)
            }

            if (response.isSuccess) {
                if (EventRepository.isDebug()) response.getOrNull().toString()
            }
            response
        } catch (e: Exception) {
            if (EventRepository.isDebug()) e.toString()
            // Exceptions come back as a failed Result instead of propagating.
            Result.failure(e)
        } finally {
            repo.mutex.unlock(null)
        }
    }
}
