/*
 * Adds a batch of events to the stored list. It loads the existing list on the persistence
 * dispatcher, places the batch after it in the batch's order, and rewrites the whole list as one
 * JSON array.
 */
package analytics.storage

import analytics.model.AnalyticsEvent
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer

class MergeEventsAction(private val owner: AnalyticsStore, private val newEvents: List<AnalyticsEvent>) {
    suspend fun execute() {
        val existingEvents = withContext(owner.persistenceDispatcher) { LoadEventsAction(owner).execute() }
        // An empty batch still rewrites the stored list unchanged.
        val updatedEvents = existingEvents + newEvents.toList()
        val serializer = ListSerializer(AnalyticsEvent.serializer())
        val jsonContent = owner.json.encodeToString(serializer, updatedEvents)
        owner.storage.store(jsonContent, String::class.java, "AnalyticsStorage.KEY_ANALYTICS_EVENTS_ID")
    }
}
