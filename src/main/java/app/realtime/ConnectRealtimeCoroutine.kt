/*
 * Brings the realtime link up for the active user: after the user's delay it sends a sync event to
 * the transport, sets and emits CONNECTING_REALTIME, then sets and emits CONNECTED_REALTIME only
 * if the transport's connected flag is true. With no active user it returns at once, with no wait,
 * event or state change.
 */
package app.realtime

import app.data.ConnectionStateEvent
import app.conversation3.ConnectionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.updateAndGet
import options.SyncOptions
import sync.SyncResult
import java.util.concurrent.atomic.AtomicBoolean

internal suspend fun RealtimeConnection.connectRealtime() {
    val endpoint = getActiveUser() ?: return

    // Converts with the endpoint's own TimeUnit, e.g. delay 3 in SECONDS gives 3000 ms.
    val interval = endpoint.timeUnit.toMillis(endpoint.delay)
    delay(interval)

    val payload = SyncOptions(null, 5)
    val params = SyncOptions(null, 5)
    transport.onEvent(SyncResult(payload, params))

    do {
        // The update always yields CONNECTING_REALTIME, so the loop ends on its first pass after a
        // single emit.
        val updated = connectionState.updateAndGet { current ->
            if (current != ConnectionState.CONNECTING_REALTIME) {
                ConnectionState.CONNECTING_REALTIME
            } else {
                current
            }
        }

        if (updated == ConnectionState.CONNECTING_REALTIME) {
            socket.emit(ConnectionStateEvent(ConnectionState.CONNECTING_REALTIME))
            break
        }
    } while (true)

    if ((transport.connected as AtomicBoolean).get()) {
        do {
            val updated = connectionState.updateAndGet { current ->
                if (current != ConnectionState.CONNECTED_REALTIME) {
                    ConnectionState.CONNECTED_REALTIME
                } else {
                    current
                }
            }
            if (updated == ConnectionState.CONNECTED_REALTIME) break

        } while (true)

        socket.emit(ConnectionStateEvent(ConnectionState.CONNECTED_REALTIME))
    }
}
