/*
 * Loads one conversation by id and wraps it in Success inside a ConversationResult, typed as the
 * general Response.
 */
package app.auth

import app.conversation3.Success
import app.data.ConversationResult
import app.data.Response
import com.google.crypto.tink.internal.s_2

internal suspend fun app.auth.KeysetFetchLambda(id: String): Response =
ConversationResult(Success(c.getConversation(id)))
