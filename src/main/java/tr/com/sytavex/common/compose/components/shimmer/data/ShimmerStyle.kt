/*
 * Holds the colors, sweep duration in milliseconds, corner radius and item spacing used by shimmer
 * placeholders.
 */
package tr.com.sytavex.common.compose.components.shimmer.data

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ShimmerStyle(
    val baseColor: Color,
    val highlightColor: Color,
    val durationMillis: Int = 1100,
    val cornerRadius: Dp = 12.dp,
    val itemSpacing: Dp = 12.dp,
)
