/*
 * Invoking it casts service.c to UserActionProcessor and sends params.value with params.status
 * through sendTypedMessage. It returns the ParamsSavedResult object, which carries nothing from
 * the call.
 */
package app.auth

import app.conversation.model.ConversationRoutingStatus
import app.data.ParamsSavedResult
import app.data.SaveParams
import app.useraction.UserActionProcessor
import com.google.crypto.tink.internal.s_2

public class SaveParamsContinuation(
    private val service: s_2,
    private val params: SaveParams
) {
    public suspend operator fun invoke(): ParamsSavedResult {
        val processor = service.c as UserActionProcessor
        val status: ConversationRoutingStatus = params.status
        processor.sendTypedMessage(status, params.value)
        return ParamsSavedResult
    }
}
