/*
 * Serializable record of one participant, with optional unread count and last-read value.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ParticipantDto(
    val id: String,
    val appUserId: String,
    val unreadCount: Int?,
    val lastRead: Double?,
)
