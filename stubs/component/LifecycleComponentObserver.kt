// Stand-in for a lifecycle observer the injection library keeps internal (not public in the jar):
// it stops observing its owner once the owner is destroyed.
package component

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleComponentObserver(val owner: LifecycleOwner, val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner.lifecycle.removeObserver(this)
        }
    }
}
