/*
 * ConversationBase event holding a URL, display size, conversation identifier and source type for
 * one message.
 */
package app.conversation3

import app.conversation.model.MessageActionSize
import app.conversation.model.SourceType

data class OpenWebViewMessageReceived internal constructor(
    val url: String,
    val size: MessageActionSize,
    val conversationId : String,
    val source : SourceType
) : ConversationBase()
