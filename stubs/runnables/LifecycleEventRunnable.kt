// Stand-in for lifecycle-service's ServiceLifecycleDispatcher.DispatchRunnable (internal to the
// library): moves the registry to the event's state, at most once.
package runnables

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

class LifecycleEventRunnable(private val registry: LifecycleRegistry, val event: Lifecycle.Event) : Runnable {
    private var wasExecuted = false

    override fun run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event)
            wasExecuted = true
        }
    }
}
