package app.text.time

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow

class StateCollectorCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
) {
    // Mirrors the snapshot value read from the animatable into the produced state
    suspend fun run(scope: ProduceStateScope<Float>) {
        // snapshotFlow emits only changed values, so equal reads cause no state write. Collection
        // ends only when the producer is cancelled.
        snapshotFlow { animatable.value }.collect { scope.value = it }
    }
}
