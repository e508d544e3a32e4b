/*
 * Provides a coroutine scope that lives only as long as the given binding. On creation it cancels
 * at once if the binding already reports isReady; otherwise it registers as an observer. A
 * Destroyed event from that same binding cancels the scope and removes it from the binding's
 * observers.
 */
package ads.state

import binding.SetLockBinding
import dispatch.CoroutineDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class AdLifecycleScope(
    private val adState: SetLockBinding,
    coroutineDispatchers: CoroutineDispatchers
) : CoroutineScope, AdStateObserver {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + coroutineDispatchers.dispatcher()

    init {
        if (adState.isReady.get()) {
            onDestroy()
        } else {
            adState.addObserver(this)
        }
    }

    override fun onAdStateChanged(source: SetLockBinding, event: AdStateEvent) {
        when (event) {
            AdStateEvent.Destroyed -> {
                if (adState == source) {
                    onDestroy()
                    // The observer set is guarded by its own monitor, so removal must hold that
                    // lock.
                    synchronized(source.observers) {
                        source.observers.remove(this)
                    }
                }
            }

            else -> Unit
        }
    }

    private fun onDestroy() {
        cancel()
    }
}
