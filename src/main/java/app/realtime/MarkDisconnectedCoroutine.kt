/*
 * Forces connectionState to DISCONNECTED, leaving it as is if already there, then emits
 * DISCONNECTED on the socket.
 */
package app.realtime

import app.data.ConnectionStateEvent
import app.conversation3.ConnectionState
import kotlinx.coroutines.flow.updateAndGet

internal suspend fun RealtimeConnection.markDisconnected() {
    do {
        val updated = connectionState.updateAndGet { current ->
            if (current != ConnectionState.DISCONNECTED) {
                ConnectionState.DISCONNECTED
            } else {
                current
            }
        }

        // Always true after the update above, so the emit below follows once.
        if (updated == ConnectionState.DISCONNECTED) break

    } while (true)

    socket.emit(ConnectionStateEvent(ConnectionState.DISCONNECTED))
}
