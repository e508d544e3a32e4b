/*
 * Supplies a LifecycleOwner driven by hand: construction moves the registry to STARTED, and start
 * and stop switch it between STARTED and CREATED, so observers attached to it resume or pause when
 * callers choose.
 */
package tr.com.sytavex.common.applock_common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class CustomLifecycle : LifecycleOwner {

    private val mLifecycleRegistry: LifecycleRegistry by lazy { createLifecycleRegistry(this) }
    override val lifecycle: Lifecycle

    init {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // lifecycle has no initializer, so it must be set here; it points at the same registry
        // that start and stop drive.
        lifecycle = mLifecycleRegistry
    }

    fun start() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    fun stop() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    companion object {
        private fun createLifecycleRegistry(lifecycle: CustomLifecycle) =
            LifecycleRegistry(lifecycle)
    }

}
