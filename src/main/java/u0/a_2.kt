package u0

import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import kotlin.jvm.internal.Lambda

/**
 * Layer setup lambda: scales [i] and [j] by the density, sets the effect only when
 * both results are positive, then applies [l] (or [RectangleShape]) and the flag [m].
 */
class a_2(
    @JvmField val i: Float,
    @JvmField val j: Float,
    val k: TileMode,
    @JvmField val l: Shape?,
    @JvmField val m: Boolean
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val scope = arg as GraphicsLayerScope
        val w = scope.density * i
        val h = scope.density * j
        // A zero or negative i or j leaves the effect null, clearing it.
        val effect = if (w > 0f && h > 0f) {
            BlurEffect(w, h, k)
        } else null

        scope.renderEffect = effect
        // A null l falls back to RectangleShape.
        scope.shape = l ?: RectangleShape
        scope.clip = m
    }
}
