package conversation

/**
 * Extension impression action.
 */
data class ConversationExtensionDisplayed(
    val id: String,
    val timestamp: Long,
    val data: ConversationExtensionDisplayedDetails
) : ConversationAction()
