/*
 * Holds one attachment for kotlinx.serialization; only articleId and id lack defaults, so input
 * missing either fails to decode.
 */
package app.rest.model

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Both Date fields need a contextual Date serializer registered with the format.
 */
@Serializable
data class AttachmentDto(
    val articleId: Long,
    val contentType: String? = null,
    val contentUrl: String? = null,
    @Contextual val createdAt: Date? = null,
    val displayFileName: String? = null,
    val fileName: String? = null,
    val relativePath: String? = null,
    @Contextual val updatedAt: Date? = null,
    val id: Long,
    val inline: Boolean? = null,
    val size: Long? = null,
    val url: String? = null
)
