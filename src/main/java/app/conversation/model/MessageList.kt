/*
 * Serializable container pairing a message list with nullable hasPrevious and hasNext flags.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageList")
data class MessageList(
    val messages: List<Message>,
    val hasPrevious: Boolean?,
    val hasNext: Boolean?
)
