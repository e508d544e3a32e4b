// Stand-in for a library-internal item loader (not served under this name): its counters and key
// sets, the dispatcher that posts its delayed updates, and an optional tracker.
package app.loader

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger

class ItemLoader(
    @JvmField val dispatcher: Dispatcher,
    @JvmField val source: Any? = null,
    @JvmField val threshold: Int = 0,
) {
    @JvmField var trueResLoad = false
    @JvmField var currentCount = 0
    @JvmField val pendingCount = AtomicInteger()
    @JvmField val loadedKeys = HashSet<Any?>()
    @JvmField val pendingKeys = HashSet<Any?>()
    @JvmField var tracker: Tracker? = null

    class Config(private val delay: Long) {
        fun delayMillis(): Long = delay
    }

    open class Dispatcher(
        @JvmField val handler: Handler = Handler(Looper.getMainLooper()),
        @JvmField val config: Config = Config(0L),
    ) {
        open fun dispatchUpdate(loader: ItemLoader, isAtBottom: Boolean, isFullLoad: Boolean, hadPending: Boolean) {
        }
    }

    interface Tracker {
        fun track(event: Int, count: Int)
    }
}
