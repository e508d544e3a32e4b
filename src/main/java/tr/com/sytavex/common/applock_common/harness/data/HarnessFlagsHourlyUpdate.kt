/*
 * Produces a cold flow that emits once when collected, then again after each hourly delay, running
 * on the default dispatcher.
 */
package tr.com.sytavex.common.applock_common.harness.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tr.com.sytavex.common.extension.getHour

/**
 * A [Flow] that emits a tick immediately and then every hour.
 */
class HarnessFlagsHourlyUpdate {
    operator fun invoke(): Flow<Unit> {
        return flow {
            // Emitting first lets collectors act at once instead of waiting out the first delay.
            emit(Unit)
            // The loop stops only when the collector is cancelled.
            while (true) {
                delay(1.getHour())
                emit(Unit)
            }
        }.flowOn(Dispatchers.Default)
    }
}
