/*
 * Serializable cache record of a conversation id, with participant name and avatar URL defaulting
 * to empty strings when missing. The serial name is fixed independently of the Kotlin package.
 */
package app.conversation.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.ConversationsListUIPersistenceItem")
internal data class ConversationsListUIPersistenceItem(
    val conversationId: String,
    val participantName: String = "",
    val avatarUrl: String = ""
)
