/*
 * Looks up the action's conversation id and returns it in Success, with the result's second
 * argument always false.
 */
package app.auth

import app.conversation3.Success
import app.data.GetConversation
import app.data.GetConversationResult
import com.google.crypto.tink.internal.s_2

suspend fun app.auth.KeysetLookupLambda(action: GetConversation) =
    GetConversationResult(Success(c.getConversation(action.conversationId)), false)
