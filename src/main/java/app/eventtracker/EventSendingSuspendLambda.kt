package app.eventtracker

import android.content.Context
import tracking.EventTrackerConfigHolder
import app.events2.SaveEventJob
import com.solvelix.eventtrackersdk.model.TrackerEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// --- Event Sending ---

suspend fun sendEvent(
    context: Context,
    eventTrackerRepository: EventTrackerRepository,
    event: TrackerEvent
) {
    val config = EventTrackerConfigHolder.configFlow.value
    // Without a config the user id becomes empty and the device id stays null.
    val userId = config?.userIdentifier.orEmpty()
    val deviceId = config?.deviceId

    // Fetch GAID on the IO dispatcher (served from the cache while it is fresh)
    val gaid = withContext(Dispatchers.IO) {
        when (val result = fetchAdvertisingId(context)) {
            is Success -> result.gaid
            // Every unavailable or error outcome maps to an empty GAID, so the event is still
            // saved.
            AdIdUnavailable.PermissionDenied,
            AdIdUnavailable.UserOptOut,
            AdIdUnavailable.EmptyId,
            is AdIdError -> ""
        }
    }

    // Hand the event to the repository on the IO dispatcher
    withContext(Dispatchers.IO) { SaveEventJob(eventTrackerRepository.eventRepository, event, userId, gaid, deviceId)() }
}
