/*
 * Pairs two composable lookups that map a string key to a vector icon and to a painter, and either
 * lookup may return null.
 */
package tr.com.sytavex.common.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

data class IconResolvers(
    val icon: @Composable (String) -> ImageVector?,
    val painter: @Composable (String) -> Painter?,
)
