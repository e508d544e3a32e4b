/*
 * Turns each ad process callback into a reusable function value. The index chooses which
 * AdProcessCallback method invoke calls, and the companion holds one shared instance per index, so
 * callers pass, for example, shownEvent instead of a new lambda.
 */
package io.bidmachine

import kotlin.jvm.internal.Lambda

class ProcessCallbackEvent(
    arity: Int,
    @JvmField val idx: Int
) : Lambda<Unit>(arity), (AdProcessCallback) -> Unit {

    override operator fun invoke(callback: AdProcessCallback) {
        // Index 6, and any value outside 0 to 5, falls through to processShown.
        when (idx) {
            0 -> callback.processClosed()
            1 -> callback.processDestroy()
            2 -> callback.processExpired()
            3 -> callback.processFillAd()
            4 -> callback.processFinished()
            5 -> callback.processLoadSuccess()
            else -> callback.processShown()
        }
    }

    companion object {

        @JvmField
        val closedEvent = ProcessCallbackEvent(1, 0)

        @JvmField
        val destroyEvent = ProcessCallbackEvent(1, 1)

        @JvmField
        val expiredEvent = ProcessCallbackEvent(1, 2)

        @JvmField
        val fillAdEvent = ProcessCallbackEvent(1, 3)

        @JvmField
        val finishedEvent = ProcessCallbackEvent(1, 4)

        @JvmField
        val loadSuccessEvent = ProcessCallbackEvent(1, 5)

        @JvmField
        val shownEvent = ProcessCallbackEvent(1, 6)

    }

}
