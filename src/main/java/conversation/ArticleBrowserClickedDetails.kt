package conversation

/**
 * The details of an Article Browser Clicked event.
 *
 * @param url The URL of the Article that was clicked.
 */
internal data class ArticleBrowserClickedDetails(
    val url: String,
)
