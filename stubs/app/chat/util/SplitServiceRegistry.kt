// Stand-in for Play Core's holder of the current SplitCompat ingest service (not served); empty
// unless set.
package app.chat.util

import java.util.concurrent.atomic.AtomicReference

object SplitServiceRegistry {
    @JvmField
    val current = AtomicReference<Any?>(null)
}
