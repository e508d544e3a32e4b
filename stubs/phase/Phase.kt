// Stand-ins for internal classes of the BidMachine ads SDK (not served): an ad split into load
// phases, the coordinator that loads them (it tells its MultiTypeHandler the result) and its load
// state. Ads load nothing here.
package phase

import app.handlers.MultiTypeHandler
import core.AdError
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Consumer

class AdPhase(@JvmField val status: PhaseStatus = PhaseStatus())

class PhaseStatus {
    @JvmField var loaded = false

    fun isLoaded(): Boolean = loaded
}

interface PhaseListener {
    fun onPhaseLoaded(phaseType: AdPhase)

    fun onPhaseLoadFailed(phaseType: AdPhase, error: AdError)
}

class LoadState {
    @JvmField val started = AtomicBoolean(false)
    @JvmField val finished = AtomicBoolean(false)
    @JvmField val shown = AtomicBoolean(false)
    @JvmField val expired = AtomicBoolean(false)
    @JvmField val status = AtomicInteger(0)

    fun hasStarted(): Boolean = started.get()

    fun setStatus(value: Int) {
        status.set(value)
    }

    fun finish(success: Boolean): Boolean = finished.compareAndSet(false, true)
}

class CacheConfig(@JvmField val cacheType: String?)

open class PhaseCoordinator(
    @JvmField val tag: String?,
    @JvmField val handler: MultiTypeHandler,
    @JvmField val cacheConfig: CacheConfig,
) {
    @JvmField val loadState = LoadState()
    @JvmField val phases = ConcurrentLinkedQueue<AdPhase>()

    open fun removePhase(phase: AdPhase) {
        phases.remove(phase)
    }

    open fun finishLoading() {
    }

    open fun destroy() {
        phases.clear()
    }
}

class PhaseAction(@JvmField val coordinator: PhaseCoordinator, @JvmField val argument: Any?) : Consumer<Any?> {
    override fun accept(value: Any?) {
    }
}
