// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls.
package app.request

import app.dto.ClientDto

class LoginRequest(val client: ClientDto, val userId: String, val appUserId: String?, val sessionToken: String?)
