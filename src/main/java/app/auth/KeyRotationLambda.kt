/*
 * Fetches one page of conversations using the request's offset and limit, and wraps the list in
 * Success inside a ConversationsPageResult.
 */
package app.auth

import app.conversation3.Success
import app.data.ConversationsPageResult
import app.data.GetConversationsRequest
import com.google.crypto.tink.internal.s_2

suspend fun app.auth.KeyRotationLambda(request: GetConversationsRequest) = ConversationsPageResult(
    Success(
        c.getConversations(
            request.offset,
            request.limit
        )
    )
)
