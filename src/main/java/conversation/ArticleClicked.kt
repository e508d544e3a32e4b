package conversation

/**
 * Article clicked action.
 */
internal data class ArticleClicked(
    val id: String,
    val timestamp: Long,
    val data: ArticleClickedDetails
) : ConversationAction()
