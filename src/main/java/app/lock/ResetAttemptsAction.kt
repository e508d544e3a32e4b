/*
 * Waits two seconds, then sets the handler's wrong-entry count back to zero.
 */
package app.lock

import kotlinx.coroutines.delay

suspend fun resetAttemptsAction(handler: AppLockIncorrectHandler) {
    delay(2000L)
    handler.attemptCount = 0
}
