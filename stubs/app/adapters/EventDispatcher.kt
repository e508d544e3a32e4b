// Stand-in for the private members of media3's DefaultAnalyticsCollector that its posted release
// (DispatchRunnable id 21) uses; the program never builds one.
package app.adapters

import androidx.media3.common.util.ListenerSet

abstract class EventDispatcher {
    abstract val listeners: ListenerSet<*>

    abstract fun createEventTime(): Any?

    abstract fun sendEvent(eventTime: Any?, eventFlag: Int, event: Any)
}
