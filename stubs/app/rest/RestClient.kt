// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls.
package app.rest

import app.request.LoginRequest

interface RestClient {
    val api: Any
    val appId: Any?

    suspend fun login(jwt: String, request: LoginRequest): Any
}
