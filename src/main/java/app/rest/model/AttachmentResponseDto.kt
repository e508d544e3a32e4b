/*
 * Wraps the attachments found under the JSON key article_attachments; a missing key decodes to
 * null.
 */
package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttachmentResponseDto(
    @SerialName("article_attachments") val articleAttachments: List<AttachmentDto>? = null
)
