/*
 * Creates a conversation from the action's intent and the metadata from e.loadMetadata(), then
 * returns it in Success with the repository's current user.
 */
package app.auth

import app.conversation3.Success
import app.conversation3.ConversationsResult
import app.data.CreateConversation
import app.data.Response
import com.google.crypto.tink.internal.s_2

suspend fun app.auth.KeysetUpdateLambda(action: CreateConversation): Response {
    val authSession = c.createConversation(action.intent, e.loadMetadata())
    return ConversationsResult(Success(authSession), c.userRepository.getCurrentUser())
}
