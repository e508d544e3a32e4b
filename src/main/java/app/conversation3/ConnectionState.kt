package app.conversation3

/** State of the realtime connection to the conversation server. */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTING_REALTIME,
    CONNECTED_REALTIME,
    CONNECTED,
}
