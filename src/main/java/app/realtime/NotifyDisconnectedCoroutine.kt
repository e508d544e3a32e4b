/*
 * Emits DISCONNECTED on the socket without touching connectionState.
 */
package app.realtime

import app.data.ConnectionStateEvent
import app.conversation3.ConnectionState

internal suspend fun RealtimeConnection.notifyDisconnected() =
    socket.emit(ConnectionStateEvent(ConnectionState.DISCONNECTED))
