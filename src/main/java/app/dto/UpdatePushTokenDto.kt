/*
 * Serializable payload of a push notification token and an integration id, both nullable.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePushTokenDto(
  val pushNotificationToken: String?,
  val integrationId: String?,
)
