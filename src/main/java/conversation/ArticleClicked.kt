package conversation

/**
 * Article clicked action.
 */
data class ArticleClicked(
    val id: String,
    val timestamp: Long,
    val data: ArticleClickedDetails
) : ConversationAction()
