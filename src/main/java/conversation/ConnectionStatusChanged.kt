package conversation

/**
 * Connection status changed action.
 */
internal data class ConnectionStatusChanged(
    val connectionStatus: ConnectionStatus
) : ConversationAction()
