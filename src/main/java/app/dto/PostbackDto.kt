/*
 * Serializable payload carrying a single actionId string, which is required when decoding.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class PostbackDto(
  val actionId: String,
)
