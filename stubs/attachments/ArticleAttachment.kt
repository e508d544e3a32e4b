// Stand-in for the support-chat SDK's help-article attachment row (the SDK is not served).
package attachments

data class ArticleAttachment(val id: Long, val name: String, val url: String, val size: Long?)
