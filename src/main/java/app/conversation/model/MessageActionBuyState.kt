/*
 * Purchase state of a buy action; the constants have no @SerialName, so they are written as
 * OFFERED and PAID.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageActionBuyState")
enum class MessageActionBuyState {
    OFFERED,
    PAID
}
