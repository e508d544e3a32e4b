// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. Maps server responses to conversations.
package app.mapping

import app.model.AuthToken

object ResponseMapper {
    @JvmStatic
    fun toConversation(response: Any, appId: String): Any = response

    @JvmStatic
    fun toAuthenticatedConversation(response: Any, appId: String, token: AuthToken): Any = response
}
