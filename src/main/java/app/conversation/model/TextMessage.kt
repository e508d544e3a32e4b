package app.conversation.model

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Plain text content, with the actions shown under it. Written under "text" with the elements
 * text, actions, htmlText, sourceType and blockChatInput.
 */
@Serializable
@SerialName("text")
data class TextMessage(
    val text: String,
    @Polymorphic
    val actions: List<@Polymorphic ButtonSource>? = null,
    val htmlText: String? = null,
    val sourceType: SourceType = SourceType.BOT,
    val blockChatInput: Boolean? = false
) : ComponentBase(
    MessageType.TEXT
) {
    override fun getRequired(): Boolean? {
        return blockChatInput
    }
}
