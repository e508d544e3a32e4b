/*
 * Animates the target's Animatable back to zero with the given spec and suspends until done.
 */
package app.flow

import androidx.compose.animation.core.AnimationSpec
import app.animation.AnimatedTarget

internal class FloatResetJob(
  private val target: AnimatedTarget,
  private val spec: AnimationSpec<Float>
) {
    suspend fun run() {
      target.animatable.animateTo(0f, spec)
    }
}
