/*
 * Emits once after the initial delay, then every 120 ms until the collecting coroutine is
 * cancelled.
 */
package app.ui.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.emitPeriodically(delayMs: Long) {
    delay(delayMs)
    emit(Unit)
    while (true) {
        delay(120)
        emit(Unit)
    }
}
