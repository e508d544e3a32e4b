/*
 * Broadcasts a payload-free update signal through updateFlow; nothing is replayed, so only
 * collectors active at emit time receive it.
 */
package tr.com.sytavex.common.utils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AnimationSettingUpdater {

    private val _updateFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val updateFlow: SharedFlow<Unit> = _updateFlow.asSharedFlow()

    fun notifyAnimationUpdated() {
        // tryEmit never suspends; if a slow collector leaves the one-slot buffer full, the signal
        // is dropped.
        _updateFlow.tryEmit(Unit)
    }
}
