/*
 * Paints a shape-clipped shimmer behind a composable. When enabled, an infinite transition moves
 * progress from 0 to 1 every style.durationMillis and slides a diagonal base-highlight-base
 * gradient across the shape's outline; when disabled, the outline gets a steady dimmed base fill.
 * Either branch yields a remembered cache builder that drawWithCache runs.
 */
package tr.com.sytavex.common.compose.components.shimmer.data

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline

/**
 * Reusable shimmer generated from [ShimmerStyle]. Shape is application-driven, so this can fill rows,
 * cards, circles, text, or any composable dimension.
 */
fun Modifier.appShimmerFill(
    style: ShimmerStyle,
    shape: Shape,
    baseColor: Color = style.baseColor,
    highlightColor: Color = style.highlightColor,
    enabled: Boolean = true,
): Modifier = composed {
    val onDraw: CacheDrawScope.() -> DrawResult = if (enabled) {
        val transition = rememberInfiniteTransition(label = "appShimmer")
        // Restart jumps progress from 1 back to 0, so each sweep enters from the left again.
        val progress = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = style.durationMillis),
                repeatMode = RepeatMode.Restart,
            ),
            label = "appShimmerProgress",
        )

        // Keyed on the progress State, not its value; reading progress.value inside the cache
        // block makes drawWithCache rebuild the brush on every frame.
        remember<CacheDrawScope.() -> DrawResult>(baseColor, highlightColor, progress, shape) {
            {
                val colors = listOf(
                    baseColor.copy(alpha = 0.65f),
                    highlightColor.copy(alpha = 0.95f),
                    baseColor.copy(alpha = 0.65f),
                )
                val shinderWidth = size.width
                val start = -shinderWidth
                // Sweeps the gradient from one width left of the shape to one width past its right edge
                val x = start + (shinderWidth * 2f - start) * progress.value

                // The diagonal gradient ends at x and begins one width earlier, so the highlight
                // sits halfway between.
                val brush = Brush.linearGradient(
                    colors = colors,
                    start = Offset(x = x - shinderWidth, y = 0f),
                    end = Offset(x = x, y = size.height)
                )

                val outline = shape.createOutline(size, layoutDirection, this)

                onDrawBehind {
                    drawOutline(outline = outline, brush = brush)
                }
            }
        }
    } else {
        remember<CacheDrawScope.() -> DrawResult>(shape, baseColor) {
            {
                val outline: Outline = shape.createOutline(size, layoutDirection, this)
                // Matches the 0.65 alpha of the animated edges.
                val fillColor = baseColor.copy(alpha = 0.65f)
                onDrawBehind {
                    // Two equal colors make this a solid fill whatever the start and end.
                    val brush = Brush.linearGradient(
                        colors = listOf(fillColor, fillColor),
                        start = Offset.Zero,
                        end = Offset(size.width, size.height)
                    )
                    drawOutline(outline, brush)
                }
            }
        }
    }

    // The cache block also reruns when the drawn size changes, so the outline follows resizing.
    drawWithCache(onDraw)
}
