/*
 * Stand-in for the event tracker's server (the one app.events2.EventRepository sends to, at
 * EventTrackerConfig.baseUrl = <server>/analytics/): takes a batch of events (events/batch: the
 * project's name and its events) or one event (events: the event with its project's name) and
 * keeps each received event with its project's name.
 */
package server

import com.google.gson.JsonObject

class EventServer {
    /** The events received, in order, each with its "project_name". */
    val received = mutableListOf<JsonObject>()

    @Synchronized
    fun handle(call: Call): Reply {
        if (call.method != "POST") return notFound()
        val request = call.json()
        // analytics/events[/batch]
        val events = when (call.path.drop(1)) {
            listOf("events", "batch") -> request.getAsJsonArray("events").map { it.asJsonObject }
            listOf("events") -> listOf(request)
            else -> return notFound()
        }
        val project = request.get("project_name")
        events.forEach { event -> received += event.deepCopy().apply { add("project_name", project) } }
        return json(200, mapOf("received" to events.size))
    }
}
