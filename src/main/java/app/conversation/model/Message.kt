package app.conversation.model

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * One message of a conversation: who wrote it, its delivery status, when it was created and
 * received, and its content. Dates and metadata values use the contextual serializers the Json
 * configuration registers.
 */
@Serializable
data class Message(
    val id: String,
    val author: Author,
    val status: ResponseEnvelope,
    val received: @Contextual Date,
    val created: @Contextual Date? = null,
    val content: ComponentBase,
    val metadata: Map<String, @Contextual Any?>? = null,
    val sourceId: String? = null,
    val localId: String = id,
    val postback: String? = null,
)
