package conversation

/**
 * Article browser clicked action.
 */
internal data class ArticleBrowserClicked(
    val id: String,
    val timestamp: Long,
    val data: ArticleBrowserClickedDetails
) : ConversationAction()
