/*
 * Stores one tracker event locally as an unsent row. The event's properties are serialized to JSON
 * with the repository's Gson, and the row goes in through the event DAO. Any exception is caught,
 * so callers never see a failure.
 */
package app.events2

import app.events.data.EventEntity
import com.solvelix.eventtrackersdk.model.TrackerEvent
import java.util.UUID

class SaveEventJob(
    private val repo: EventRepository,
    private val event: TrackerEvent,
    private val sessionId: String,
    private val gaid: String,
    private val deviceId: String?,
) {
    suspend operator fun invoke() {
        try {
            val json = repo.gson.toJson(event.properties)
            // A fresh random UUID keys each row, and synced = false leaves it for a later send;
            // the session id is stored as the identifier.
            val entity = EventEntity(
                id = UUID.randomUUID().toString(),
                eventName = event.eventName,
                identifier = sessionId,
                propertiesJson = json,
                timestamp = System.currentTimeMillis(),
                synced = false
            )
            repo.adEventDao.insert(entity)
            if (EventRepository.isDebug()) {
                event.eventName
                entity.id
                event.properties.toString()
            }
        } catch (e: Exception) {
            if (EventRepository.isDebug()) {
                event.eventName
                e.toString()
            }
        }
    }
}
