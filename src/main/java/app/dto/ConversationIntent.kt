/*
 * Maps intent strings in serialized data to enum constants by their serial names.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.Intent")
enum class ConversationIntent {
    @SerialName("conversation:start")
    CONVERSATION_START,

    @SerialName("solsaVel")
    PROACTIVE
}
