// Stand-in for the support-chat SDK's mapping of REST conversations to its model (the SDK is not
// served): the conversation seen by one app user (its own participant is "myself"), with the
// messages the reply carries, and its normal form (messages in the order the server received them).
package app.mapping

import app.conversation.model.Conversation
import app.conversation.model.ConversationStatus
import app.conversation.model.ConversationType
import app.conversation.model.Message
import app.conversation.model.Participant
import app.dto.ConversationDto
import app.dto.ConversationResponseDto
import app.dto.MessageDto
import app.messages.toMessage
import java.util.Date
import kotlinx.serialization.json.JsonPrimitive

/** A created, fetched or updated conversation, as the reply holds it. */
internal fun ConversationResponseDto?.toConversation(userId: String): Conversation {
    val response = this ?: throw IllegalStateException("The server sent no conversation")
    return response.conversation.toConversation(userId, response.messages, response.hasPrevious ?: false)
}

/** One conversation of a conversations page (the page holds them untyped). */
internal fun Any.mapConversation(currentUserId: String): Conversation =
    (this as ConversationDto).toConversation(currentUserId, messages, false)

internal fun ConversationDto.toConversation(userId: String, messages: List<MessageDto>?, hasPrevious: Boolean): Conversation {
    val participants = participants.orEmpty().map {
        Participant(it.id, it.appUserId, it.unreadCount ?: 0, it.lastRead?.let { time -> Date((time * 1000).toLong()) })
    }
    return Conversation(
        id = id,
        displayName = displayName,
        description = description,
        iconUrl = iconUrl,
        type = if (type == "sdkGroup") ConversationType.GROUP else ConversationType.PERSONAL,
        isDefault = isDefault,
        business = appMakers.orEmpty(),
        businessLastRead = appMakerLastRead?.let { Date((it * 1000).toLong()) },
        lastUpdatedAt = lastUpdatedAt,
        myself = participants.firstOrNull { it.userId == userId },
        participants = participants,
        messages = messages.orEmpty().map { it.toMessage() },
        hasPrevious = hasPrevious,
        status = if (status == "idle") ConversationStatus.IDLE else ConversationStatus.ACTIVE,
        metadata = metadata?.mapValues { (_, value) -> (value as? JsonPrimitive)?.content ?: value.toString() },
        routingStatus = routingStatus,
        createdAt = createdAt?.let { Date((it * 1000).toLong()) },
    )
}

/** The conversation with its messages in the order the server received them, each once. */
internal fun Conversation.normalized(): Conversation =
    copy(messages = messages.filterIsInstance<Message>().distinctBy { it.id }.sortedBy { it.received })
