/*
 * Forwards revenue to the action runner once both a creation flag and a revenue JSON have arrived.
 * emitCreated and emitRevenue post to two shared flows without suspending. A job launched from
 * init waits for one value from each flow, performs ON_REVENUE_EXTRACTED with the revenue, then
 * loops. release cancels that job and drops the scope and the runner.
 */
package p.haeg.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class AdNetworkRevenueSyncer(
    private var coroutineScope: CoroutineScope?,
    private var eventBus: AdActionRunner?,
) {
    /**
     * With no replay, a value emitted while nothing is subscribed, for example between loop
     * rounds, is lost. With one slot and DROP_OLDEST, a newer value replaces an unconsumed one.
     */
    private val createdEvents = MutableSharedFlow<Boolean>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val revenueEvents = MutableSharedFlow<JSONObject>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private var syncJob: Job? = null

    init {
        startListening()
    }

    fun emitCreated(created: Boolean) {
        createdEvents.tryEmit(created)
    }

    fun emitRevenue(revenue: JSONObject) {
        revenueEvents.tryEmit(revenue)
    }

    fun startListening() {
        syncJob = coroutineScope?.let { scope ->
            scope.launch {
                // Each round subscribes to both flows again, so every dispatch needs a fresh flag
                // and a fresh revenue value; the flag's value itself is not checked.
                while (isActive) {
                    // Waits until both a creation flag and a revenue payload are available
                    val pair = combine(
                        createdEvents,
                        revenueEvents
                    ) { created, revenue ->
                        Pair(created, revenue)
                    }.first()
                    val revenue = pair.second
                    // Throws if release cancelled the job during the wait, so no action is
                    // performed after cancellation.
                    ensureActive()
                    eventBus?.perform(AdAction.ON_REVENUE_EXTRACTED, revenue)
                }
            }
        }
    }

    fun release() {
        syncJob?.cancel(null)
        syncJob = null
        eventBus = null
        coroutineScope = null
    }
}
