/*
 * Sets a graphics layer's fade and slide from two values chosen by variant. One value is the
 * alpha, and the layer is offset by the remaining fraction (1 minus that value) of a distance, so
 * the offset reaches zero as alpha reaches 1. For a positive distance, variants 0 and 6 slide in
 * from the right, 3 and 5 from the left, and 1, 4 and any other value from above. Variants 2 and 7
 * swap the two roles and slide in from below.
 */
package app.text.time

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerTransform(
    private val variant: Int,
    private val first: Float,
    private val second: Float,
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(scope: GraphicsLayerScope) {
        when (variant) {

            0 -> {
                scope.alpha = first
                // Example: first = 0.25 and second = 40 give alpha 0.25 and an offset of 0.75 × 40
                // = 30 pixels.
                scope.translationX = (1f - first) * second
            }

            1 -> {
                scope.alpha = first
                scope.translationY = (1f - first) * -second
            }

            // Here the second value drives the alpha and the first one the offset
            2 -> {
                val offset = (1f - second) * first
                scope.translationY = offset
                scope.alpha = second
            }

            3 -> {
                scope.alpha = first
                scope.translationX = (1f - first) * (second * -1f)
            }

            4 -> {
                scope.alpha = first
                scope.translationY = (1f - first) * -second
            }

            5 -> {
                scope.alpha = first
                scope.translationX = (1f - first) * (second * -1f)
            }

            6 -> {
                scope.alpha = first
                scope.translationX = (1f - first) * second
            }

            // Here the second value drives the alpha and the first one the offset
            7 -> {
                val offset = (1f - second) * first
                scope.translationY = offset
                scope.alpha = second
            }

            else -> {
                scope.alpha = first
                scope.translationY = (1f - first) * -second
            }
        }
    }
}
