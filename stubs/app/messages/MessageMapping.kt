// Stand-in for the support-chat SDK's mapping of a REST message to its model (the SDK is not
// served): who wrote it (the app user or the business), when the server received it, and its
// content by type (text, image, file; any other type shows its text fallback).
package app.messages

import app.conversation.model.Author
import app.conversation.model.AuthorType
import app.conversation.model.ComponentBase
import app.conversation.model.FileBlock
import app.conversation.model.ImageMessage
import app.conversation.model.Message
import app.conversation.model.SentBlock
import app.conversation.model.TextMessage
import app.dto.MessageDto
import java.util.Date

internal fun MessageDto.toMessage(): Message {
    val received = Date((received * 1000).toLong())
    return Message(
        id = id,
        author = Author(
            userId = authorId,
            type = AuthorType.entries.firstOrNull { it.value == role } ?: AuthorType.BUSINESS,
            displayName = name.orEmpty(),
            avatarUrl = avatarUrl,
        ),
        status = SentBlock(),
        received = received,
        created = received,
        content = content(),
        metadata = metadata,
        sourceId = source?.id,
    )
}

/** The message as the server stored it, keeping the local copy's time and id. */
internal fun MessageDto.toSentMessage(received: Date, localId: String): Message =
    toMessage().copy(received = received, localId = localId)

private fun MessageDto.content(): ComponentBase = when (type) {
    "image" -> ImageMessage(
        text = text.orEmpty(), mediaUrl = mediaUrl.orEmpty(), localUri = null, mediaType = mediaType.orEmpty(),
        mediaSize = mediaSize ?: 0, attachmentId = attachmentId, htmlText = htmlText, altText = altText,
        blockChatInput = blockChatInput,
    )
    "file" -> FileBlock(
        text = text.orEmpty(), altText = altText.orEmpty(), mediaUrl = mediaUrl.orEmpty(),
        mediaType = mediaType.orEmpty(), mediaSize = mediaSize ?: 0, attachmentId = attachmentId,
        blockChatInput = blockChatInput,
    )
    "text" -> TextMessage(text = text.orEmpty(), htmlText = htmlText, blockChatInput = blockChatInput)
    else -> TextMessage(text = textFallback ?: text.orEmpty(), blockChatInput = blockChatInput)
}
