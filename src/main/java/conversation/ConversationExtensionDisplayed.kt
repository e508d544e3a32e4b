package conversation

/**
 * Extension impression action.
 */
internal data class ConversationExtensionDisplayed(
    val id: String,
    val timestamp: Long,
    val data: ConversationExtensionDisplayedDetails
) : ConversationAction()
