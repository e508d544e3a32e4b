/*
 * Immutable article record: locale, optional URL, title and HTML body, plus attachments.
 */
package app.guide

data class GuideArticle(
    val id: Long,
    val locale: String,
    val htmlUrl: String?,
    val title: String?,
    val htmlBody: String?,
    val attachments: List<GuideAttachment>
)
