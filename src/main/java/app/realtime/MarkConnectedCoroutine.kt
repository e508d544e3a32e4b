/*
 * Forces connectionState to CONNECTED_REALTIME, whatever it was before, and then emits that state
 * on the socket.
 */
package app.realtime

import app.data.ConnectionStateEvent
import app.conversation3.ConnectionState
import kotlinx.coroutines.flow.updateAndGet

internal suspend fun RealtimeConnection.markConnected() {
    do {
        // The lambda always returns the target state, so this loop runs only once.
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
