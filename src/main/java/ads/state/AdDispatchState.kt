/*
 * Holds one lazily created coroutine scope tied to this binding and its dispatchers.
 */
package ads.state

import binding.SetLockBinding
import dispatch.CoroutineDispatchers

class AdDispatchState(parent: String, val coroutineDispatchers: CoroutineDispatchers) : SetLockBinding(parent) {

    val observer by lazy(LazyThreadSafetyMode.PUBLICATION) { AdLifecycleScope(this, coroutineDispatchers) }
}
