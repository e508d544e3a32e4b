// Stand-ins for the support-chat SDK's conversation model (the SDK is not served), with only the
// members app.conversation2.ConversationViewModel and ConversationFlowCollector use.
package app.model

import app.conversation.model.AuthorType
import java.util.Date
import java.util.UUID

/** A participant of a conversation. */
class Participant(val name: String?, val avatarUrl: String?, val type: AuthorType = AuthorType.USER)

/** A conversation and its messages. */
class Conversation(
    val id: String,
    val displayName: String?,
    val iconUrl: String?,
    val lastUpdatedAt: Double?,
    val myself: Participant?,
    val messages: List<Message>,
    val hasPrevious: Boolean,
)

/** One message; content is one of the content classes below or the app's own content models. */
class Message(
    val author: Participant,
    val content: Any?,
    val metadata: Map<String, Any>? = null,
    val payload: String? = null,
    val id: String = UUID.randomUUID().toString(),
    val createdDate: Date = Date(),
) {
    fun isAuthoredBy(participant: Participant?): Boolean = author === participant

    companion object {
        /** A new message of the current user. */
        fun create(content: Any, metadata: Map<String, Any>? = null, payload: String? = null): Message =
            Message(Participant(null, null), content, metadata, payload)
    }
}

/** Content that may block the chat input while it is the last message. */
abstract class MessageContent(val blockChatInput: Boolean? = false)

class TextContent(val text: String) : MessageContent()
class FormContent : MessageContent()
class FormResponseContent : MessageContent()
class CarouselContent : MessageContent()
class FileContent : MessageContent()
