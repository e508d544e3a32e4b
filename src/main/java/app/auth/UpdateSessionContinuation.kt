/*
 * Invoking it builds a new conversation in the processor's in-memory data source from the
 * request's kind, parameters and options, plus a fresh DownloadFailedAction. It returns that
 * conversation wrapped in AuthSession inside SessionUpdatedResult, with false and null as the
 * other values.
 */
package app.auth

import app.conversation.model.DownloadFailedAction
import app.conversation3.AuthSession
import app.data.Request
import app.data.SessionUpdatedResult
import app.request.RequestData
import app.useraction.UserActionProcessor
import com.google.crypto.tink.internal.s_2

@Suppress("MagicNumber")
public class UpdateSessionContinuation(
    private val service: s_2,
    private val request: Request,
) {
    public suspend operator fun invoke(): SessionUpdatedResult {
        val processor = service.c as UserActionProcessor
        // The cast throws ClassCastException if request.payload is not a RequestData, and no
        // conversation is created.
        val data = request.payload as RequestData
        val convo =
            processor.inMemoryDataSource.createConversation(
                data.kind,
                DownloadFailedAction(),
                data.parameters,
                data.options,
            )

        return SessionUpdatedResult(AuthSession(convo), false, null)
    }
}
