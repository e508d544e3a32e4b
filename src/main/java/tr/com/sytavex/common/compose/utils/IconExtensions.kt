/*
 * Resolves icon keys to vectors or painters through a composition local. By default it maps only
 * "key" to a vector icon and always returns null for painters.
 */
package tr.com.sytavex.common.compose.utils

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VpnKey
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

val iconResolvers = IconResolvers(
    icon = { key ->
        when (key) {
            "key" -> Icons.Filled.VpnKey
            else -> null
        }
    },
    painter = { key -> null }
)

/**
 * This default applies when no provider overrides it. A CompositionLocalProvider can supply other
 * IconResolvers to a subtree.
 */
val LocalIconResolvers = compositionLocalOf { iconResolvers }

@Composable
fun iconFromKey(key: String): ImageVector? =
    LocalIconResolvers.current.icon(key)

@Composable
fun painterFromKey(key: String): Painter? =
    LocalIconResolvers.current.painter(key)
