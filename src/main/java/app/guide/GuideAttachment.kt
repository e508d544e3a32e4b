/*
 * Immutable attachment record; only size may be null, other fields are required.
 */
package app.guide

data class GuideAttachment(
    val id: Long,
    val size: Long?,
    val fileName: String,
    val contentType: String,
    val contentUrl: String
)
