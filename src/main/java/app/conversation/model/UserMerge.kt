/*
 * Serializable record holding the surviving app user id, a user id and a merge reason.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.UserMerge")
data class UserMerge(
    val survivingAppUserId: String,
    val userId: String,
    val reason: String,
)
