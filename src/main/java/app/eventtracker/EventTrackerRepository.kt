/*
 * Pairs an EventRepository with an IO coroutine scope whose SupervisorJob keeps one failed child
 * from cancelling the others.
 */
package app.eventtracker

import app.events2.EventRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class EventTrackerRepository(
    val eventRepository: EventRepository
) {
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
}
