/*
 * Remembers a DrawablePainter across recompositions. It builds a new painter, with a new callback
 * on the drawable, only when the drawable or any extra key changes.
 */
@file:JvmName("DrawablePainterKt")

package tr.com.sytavex.common.compose.utils

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun rememberDrawablePainter(drawable: Drawable?, vararg keys: Any?): Painter = remember(drawable, *keys) {
    DrawablePainter(drawable)
}
