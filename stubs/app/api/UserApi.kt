// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls.
package app.api

import app.dto.CreateUserRequest

interface UserApi {
    suspend fun createUser(appId: String, clientId: String, request: CreateUserRequest): Any
}
