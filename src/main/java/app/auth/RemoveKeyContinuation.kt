/*
 * Invoking it casts service.c to UserActionProcessor, passes key to updateUserName, and returns
 * KeyRemovedResult with an empty AuthSession and the same key.
 */
package app.auth

import app.conversation3.AuthSession
import app.data.KeyRemovedResult
import app.useraction.UserActionProcessor
import com.google.crypto.tink.internal.s_2

public class RemoveKeyContinuation(
    private val service: s_2,
    private val key: String
) {
    public suspend operator fun invoke(): KeyRemovedResult {
        val processor = service.c as UserActionProcessor
        processor.updateUserName(key)
        return KeyRemovedResult(AuthSession(Unit), key)
    }
}
