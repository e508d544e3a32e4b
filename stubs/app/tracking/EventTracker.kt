// Stand-in for the support-chat SDK's event tracker (the SDK is not served): there is none, so
// nothing is tracked.
package app.tracking

import app.metrics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

interface EventTracker {
    val scope: CoroutineScope

    suspend fun track(event: AnalyticsEvent, notificationId: Int?)
}

fun getEventTracker(): EventTracker? = null
