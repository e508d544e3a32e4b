package conversation

/**
 * The details of an Article Clicked event.
 *
 * @property articleId The articles identifier.
 * @property articleTitle The articles title.
 */
internal data class ArticleClickedDetails(
    val articleId: Long,
    val articleTitle: String
)
