// Stand-ins for internal classes of the BidMachine ads SDK (not served): an ad unit (ad view) with
// its log tag, load state and load notifier, and the tasks that tell it it has expired, failed to
// load or loaded.
package adunit

import phase.LoadState

open class AdUnit(@JvmField val tag: String?, @JvmField val loadState: LoadState) {
    @JvmField val loadNotifier = LoadNotifier()

    open fun notifyExpired() {
    }

    open fun notifyLoadFailed(error: Any?) {
    }

    open fun notifyLoaded() {
    }
}

/** Lets the load result through once. */
class LoadNotifier {
    private val notified = java.util.concurrent.atomic.AtomicBoolean(false)

    fun tryNotify(success: Boolean): Boolean = notified.compareAndSet(false, true)
}

class FailureNotifier(@JvmField val unit: AdUnit, @JvmField val error: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        unit.notifyLoadFailed(error)
    }
}

class LoadedNotifier(@JvmField val unit: AdUnit, @JvmField val kind: Int) : Runnable {
    override fun run() {
        unit.notifyLoaded()
    }
}

class ExpireNotifier(@JvmField val unit: AdUnit, @JvmField val kind: Int) : Runnable {
    override fun run() {
        unit.notifyExpired()
    }
}
