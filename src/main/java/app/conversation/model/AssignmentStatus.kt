/*
 * Assignment state, written as "queued" or "assigned" through a custom enum serializer.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = EnumWithFallbackSerializer::class)
enum class AssignmentStatus {
    @SerialName("queued") QUEUED,
    @SerialName("assigned") ASSIGNED,

    UNKNOWN
}
