package app.conversation.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Describes the display size of a message action.
 */
@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageActionSize")
public enum class MessageActionSize {
    /**
     * Constant names are the serialized values, so renaming one changes the encoded form.
     */
    FULL,

    TALL,

    COMPACT,
}
