/*
 * Serializable file message tagged "file" that carries media metadata, with the source defaulting
 * to BOT.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("file")
data class FileBlock(
    val text: String,
    val altText: String,
    val mediaUrl: String,
    val mediaType: String,
    val mediaSize: Long,
    val attachmentId: String?,
    val sourceType: SourceType = SourceType.BOT,
    val blockChatInput: Boolean? = false
) : ComponentBase(MessageType.FILE) {

    /**
     * Required flag is blockChatInput, which defaults to false and may be null.
     */
    override fun getRequired(): Boolean? {
        return blockChatInput
    }

}
