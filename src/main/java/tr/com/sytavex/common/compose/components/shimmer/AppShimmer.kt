/*
 * Draws a vertical stack of placeholder shimmer rows for loading screens. AppShimmer repeats the
 * chosen row composable count times inside a Column spaced by the style's itemSpacing, handing
 * every row the same ShimmerStyle and the enabled flag. rememberAppShimmerStyle builds that style
 * from theme colors, so it must run inside composition under the app theme.
 */
package tr.com.sytavex.common.compose.components.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.components.shimmer.data.ShimmerStyle
import tr.com.sytavex.common.compose.components.shimmer.data.ShimmerType
import tr.com.sytavex.common.compose.components.shimmer.items.ShimmerAppsRow
import tr.com.sytavex.common.compose.theme.AppLockProTheme
import tr.com.sytavex.common.compose.theme.ThemeType
import tr.com.sytavex.common.compose.theme.customColors

@Composable
fun AppShimmer(
    type: ShimmerType,
    count: Int,
    modifier: Modifier = Modifier,
    style: ShimmerStyle = rememberAppShimmerStyle(),
    enabled: Boolean = true,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(style.itemSpacing),
    ) {
        // A negative count is clamped to zero, so the Column draws no rows.
        repeat(count.coerceAtLeast(0)) {
            when (type) {
                // The enabled flag reaches each row as animating.
                ShimmerType.APPS_ROW -> ShimmerAppsRow(style = style, animating = enabled)
            }
        }
    }
}

/**
 * Shows six rows with the dark theme's colors.
 */
@Preview
@Composable
private fun AppShimmerPreview_AppsRow() {
    AppLockProTheme(ThemeType.DARK) {
        Surface(color = MaterialTheme.customColors.background) {
            Column(Modifier.padding(vertical = 16.dp)) {
                AppShimmer(type = ShimmerType.APPS_ROW, count = 6)
            }
        }
    }
}

/**
 * The style object is rebuilt only when one of the five keys changes, for example a theme switch
 * that changes the background color; otherwise recompositions reuse the same instance.
 */
@Composable
fun rememberAppShimmerStyle(
    background: Color = MaterialTheme.customColors.background,
    shimmerColor: Color = MaterialTheme.customColors.outline.copy(alpha = 0.9f),
    durationMs: Int = 1100,
    corner: Dp = 12.dp,
    spacing: Dp = 12.dp,
) = remember(background, shimmerColor, durationMs, corner, spacing) {
    ShimmerStyle(
        baseColor = background,
        highlightColor = shimmerColor,
        durationMillis = durationMs,
        cornerRadius = corner,
        itemSpacing = spacing,
    )
}
