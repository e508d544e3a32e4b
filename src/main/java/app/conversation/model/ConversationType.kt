/*
 * Kind of conversation; GROUP is written as "sdkGroup", so its Kotlin name and wire value differ.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.ConversationType")
enum class ConversationType {
    @SerialName("personal")
    PERSONAL,
    @SerialName("sdkGroup")
    GROUP,
}
