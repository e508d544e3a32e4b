/*
 * The two sizes an item can take, serialized under a fixed qualified name.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageItemSize")
enum class MessageItemSize{
    COMPACT, LARGE
}
