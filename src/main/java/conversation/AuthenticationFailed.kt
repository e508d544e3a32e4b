package conversation

/**
 * Authentication failed action.
 */
data class AuthenticationFailed(
    val error: Throwable
) : ConversationAction()
