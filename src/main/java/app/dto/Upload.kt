/*
 * Plain data holder for a file's uri, name, size and MIME type; it is not annotated @Serializable.
 */
package app.dto

data class Upload(
  val uri: String,
  val name: String,
  val size: Long,
  val mimeType: String,
)
