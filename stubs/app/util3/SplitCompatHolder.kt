// Stand-in for Play Core's SplitCompat instance holder (not served): MultiReceiver case 12 checks
// that an instance is active before ingestion. Empty unless set.
package app.util3

import java.util.concurrent.atomic.AtomicReference

object SplitCompatHolder {
    @JvmField
    val activeInstance = AtomicReference<Any?>(null)
}
