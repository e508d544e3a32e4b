// Stand-ins for the support-chat SDK's realtime models (the SDK is not served): the credentials a
// realtime subscription carries and a conversation's activity as the realtime channel reports it.
package conversationmodels

import app.conversation.model.AuthorType
import app.conversation.model.ConversationRoutingStatus
import auth.AuthType
import java.util.Date

class SessionTokenAuth(val sessionToken: String) : AuthType()

class JwtAuth(val jwt: String) : AuthType()

object NoAuth : AuthType()

data class ConversationUpdate(
    val id: String,
    val routingStatus: ConversationRoutingStatus?,
    val agentId: String?,
    val lastMessage: String?,
    val lastMessageRole: String?,
    val lastMessageAuthorType: AuthorType?,
    val lastMessageDateTime: Date?,
    val lastMessageId: String?,
    val totalMessageCount: Int,
    val messageSeqEnd: Int,
)
