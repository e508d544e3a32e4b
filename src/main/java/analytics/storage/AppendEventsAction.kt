/*
 * Adds one event to the stored event list. It loads the whole list on the owner's persistence
 * dispatcher, appends the event at the end, encodes the result as a JSON array and writes that
 * string back under a fixed key.
 */
package analytics.storage

import analytics.model.AnalyticsEvent
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer

class AppendEventsAction(private val owner: AnalyticsStore, private val newEvent: AnalyticsEvent) {
    suspend fun execute() {
        val existingEvents = withContext(owner.persistenceDispatcher) { LoadEventsAction(owner).execute() }
        val listAdd = existingEvents + newEvent
        val listSerializer = ListSerializer(AnalyticsEvent.serializer())
        val jsonContent = owner.json.encodeToString(listSerializer, listAdd)
        owner.storage.store(jsonContent, String::class.java, "AnalyticsStorage.KEY_ANALYTICS_EVENTS_ID")
    }
}
