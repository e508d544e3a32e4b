/*
 * Describes an image chat message as a serializable model under the serial name image, tagged
 * MessageType.IMAGE through ComponentBase, carrying media location, type and size, optional
 * actions and several text variants.
 */
package app.conversation.model

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("image")
data class ImageMessage(
    val text: String,
    val mediaUrl: String,
    val localUri: String?,
    val mediaType: String,
    val mediaSize: Long,
    @Polymorphic
    val actions: List<@Polymorphic ButtonSource>? = null,
    val attachmentId: String?,
    val htmlText: String? = null,
    val altText: String? = null,
    val sourceType: SourceType = SourceType.BOT,
    val blockChatInput: Boolean? = false
) : ComponentBase(
    MessageType.IMAGE
) {
    /**
     * The required flag comes straight from blockChatInput, so it is false by default and null
     * when null is passed.
     */
    override fun getRequired(): Boolean? {
        return blockChatInput
    }

    override fun toString(): String {
        return "Image(text=" + text + ", mediaUrl=" + mediaUrl + ", localUri=" + localUri +
            ", mediaType=" + mediaType + ", mediaSize=" + mediaSize + ", actions=" + actions +
            ", attachmentId=" + attachmentId + ", htmlText=" + htmlText + ", altText=" + altText +
            ", sourceType=" + sourceType + ", blockChatInput=" + blockChatInput + ")"
    }
}
