package app.config

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Lifecycle owner driven by hand through [lifecycleRegistry]: the lock overlay view, which has no
 * activity, moves it to STARTED when attached and to STOPPED when detached.
 */
class OwnerHolder : LifecycleOwner {

    val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
