/*
 * Suspends while it animates the target's Animatable to a fixed value with the given spec.
 */
package app.flow

import androidx.compose.animation.core.AnimationSpec
import app.animation.AnimatedTarget

internal class FloatAnimationJob(
  private val target: AnimatedTarget,
  private val value: Float,
  private val spec: AnimationSpec<Float>
) {
    suspend fun run() {
        target.animatable.animateTo(value, spec)
    }
}
