/*
 * Holds one conversation's state as an immutable serializable record: identity, participants,
 * messages, status and routing. The untyped business and message lists and both dates are
 * contextual, so their serializers must be registered at runtime.
 */
package app.conversation.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Only routingStatus has a default, so it alone may be missing from decoded input; nullable
 * properties without defaults are still required.
 */
@Serializable
data class Conversation(
    val id: String,
    val displayName: String?,
    val description: String?,
    val iconUrl: String?,
    val type: ConversationType,
    val isDefault: Boolean,
    val business: List<@Contextual Any>,
    @Contextual
    val businessLastRead: Date?,
    val lastUpdatedAt: Double?,
    val myself: Participant?,
    val participants: List<Participant>,
    val messages: List<@Contextual Any>,
    val hasPrevious: Boolean,
    val status: ConversationStatus,
    val metadata: Map<String, String>?,
    val routingStatus: AssignmentStatus = AssignmentStatus.UNKNOWN,
    @Contextual
    val createdAt: Date?,
)
