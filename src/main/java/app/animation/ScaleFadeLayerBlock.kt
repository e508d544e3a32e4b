/*
 * Graphics-layer block that slides the content toward its resting place and fades it in as
 * progress rises from 0 to 1.
 */
package app.animation

import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleFadeLayerBlock(
    private val translationXRange: Float,
    private val progress: Float,
    private val translationYRange: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        layerScope.apply {
            // At progress 0.25 the offset is 0.75, so a translationXRange of 100 gives
            // translationX 75; at progress 1 the offset is 0.
            val offset = (1f - progress)
            translationX = translationXRange * offset
            translationY = translationYRange * offset
            // Progress outside 0..1 still moves the layer, but alpha stays clamped to that range.
            alpha = progress.coerceIn(0f, 1f)
        }
    }
}
