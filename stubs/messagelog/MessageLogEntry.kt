// Stand-in for the support-chat SDK's message-log entries (the SDK is not served): the rows of a
// conversation's message list. Each row has an id; message rows carry their Message, divider and
// status rows their text. Entries are data classes, so equal rows compare equal.
package messagelog

import app.conversation.model.ButtonSource
import app.conversation.model.Message

/** A row of the message list. */
sealed class MessageLogEntry {
    abstract val id: String
}

/** A divider between messages, such as a date or "new messages". */
data class DividerEntry(override val id: String, val text: String) : MessageLogEntry()

/** A status line in the list, such as a notice that the conversation changed. */
data class StatusEntry(override val id: String, val text: String) : MessageLogEntry()

/** A message with text content. */
data class TextMessageEntry(override val id: String, val message: Message) : MessageLogEntry()

/** A message with image content. */
data class ImageMessageEntry(override val id: String, val message: Message) : MessageLogEntry()

/** A message with a file. */
data class FileMessageEntry(override val id: String, val message: Message) : MessageLogEntry()

/** A message with a carousel of items. */
data class CarouselEntry(override val id: String, val message: Message) : MessageLogEntry()

/** A message with a form to fill. */
data class FormEntry(override val id: String, val message: Message) : MessageLogEntry()

/** A message with the answers to a form. */
data class FormResponseEntry(override val id: String, val message: Message) : MessageLogEntry()

/** The quick replies offered after the last message. */
data class QuickReplyEntry(override val id: String, val replies: List<ButtonSource>) : MessageLogEntry()

/** The row that loads older messages. */
data class LoadMoreEntry(override val id: String) : MessageLogEntry()
