/*
 * Adapts a nullable Android Drawable to a Compose Painter. The init callback increments a
 * snapshot-state counter whenever the drawable invalidates itself. onDraw reads that counter, so
 * each invalidation triggers a redraw, and then it sizes the drawable to the draw area and draws
 * it on the native canvas.
 */
package tr.com.sytavex.common.compose.utils

import android.graphics.drawable.Drawable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter

class DrawablePainter(
    private val drawable: Drawable?,
) : Painter() {

    /**
     * This is snapshot state, so reads during the draw phase are tracked and each write triggers a
     * redraw.
     */
    private val invalidationTickState = mutableIntStateOf(0)
    private var invalidationTick: Int
        get() = invalidationTickState.intValue
        set(value) {
            invalidationTickState.intValue = value
        }

    // Drawable keeps its callback only weakly, so the painter holds it strongly.
    private var drawableCallback: Drawable.Callback? = null

    init {
        if (drawable != null) {
            drawable.callback = object : Drawable.Callback {
                override fun invalidateDrawable(who: Drawable) {
                    invalidationTick++
                }

                override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {}

                override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
            }
            drawableCallback = drawable.callback
        }
    }

    override val intrinsicSize: Size
        get() = drawable
            ?.let { drawable ->
                val intrinsicWidth = drawable.intrinsicWidth.toFloat()
                val intrinsicHeight = drawable.intrinsicHeight.toFloat()
                // A drawable without a fixed size reports -1. For example, a width of 48 and a
                // height of -1 yield Size.Unspecified, which leaves the size to the layout
                // constraints.
                if (intrinsicWidth <= 0f || intrinsicHeight <= 0f) {
                    Size.Unspecified
                } else {
                    Size(intrinsicWidth, intrinsicHeight)
                }
            }
            ?: Size.Unspecified

    override fun DrawScope.onDraw() {
        // Reading the tick makes drawing observe drawable invalidations
        invalidationTick

        drawable?.let { drawable ->
            val canvas = drawContext.canvas
            // Bounds are reset on every draw and truncated to whole pixels. For example, a 100.7
            // by 50.2 area gives bounds of 0, 0, 100, 50.
            drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
            drawable.draw(canvas.nativeCanvas)
        }
    }
}
