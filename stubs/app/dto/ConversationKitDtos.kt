// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. The request bodies of user creation.
package app.dto

import app.conversation.model.ConversationType

class ClientDto(val id: String)

enum class ConversationIntent { CONVERSATION_START, PROACTIVE }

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
