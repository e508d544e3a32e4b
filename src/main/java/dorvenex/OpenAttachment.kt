/*
 * Event to open an attachment; the view model sends its URL out.
 */
package dorvenex

import attachments.ArticleAttachment

internal data class OpenAttachment(val attachment: ArticleAttachment) : GuideArticleViewerEvent
