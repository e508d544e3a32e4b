// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. The request bodies of user creation.
// ClientDto is the client (this app install) that the REST bodies carry.
package app.dto

import app.conversation.model.ConversationType
import kotlinx.serialization.Serializable

@Serializable
data class ClientDto(
    val id: String,
    val integrationId: String? = null,
    val pushNotificationToken: String? = null,
    val platform: String = "android",
    val appVersion: String? = null,
)

class CreateConversationRequest(
    val type: ConversationType,
    val intent: ConversationIntent,
    val client: ClientDto,
    val messages: Any?,
    val metadata: Map<String, Any>?,
)

class CreateUserRequest(
    val client: ClientDto,
    val intent: ConversationIntent,
    val proactiveText: String?,
    val conversation: CreateConversationRequest?,
)
