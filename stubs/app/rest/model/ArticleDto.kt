// Stand-in for the support-chat SDK's help-centre article body (the SDK is not served): the
// article's id, locale, address, title, HTML body and attachments, as the help centre answers them.
package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.guidekit.android.internal.rest.model.ArticleDto")
data class ArticleDto(
    val id: Long,
    val locale: String,
    @SerialName("html_url") val htmlUrl: String? = null,
    val title: String? = null,
    val body: String? = null,
    val attachments: List<ArticleAttachmentDto> = emptyList(),
)

@Serializable
data class ArticleAttachmentDto(
    val id: Long,
    val size: Long? = null,
    @SerialName("file_name") val fileName: String,
    @SerialName("content_type") val contentType: String,
    @SerialName("content_url") val contentUrl: String,
)
