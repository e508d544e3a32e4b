/*
 * Character span that applies a Compose DrawStyle to a TextPaint when text is drawn. Fill sets the
 * FILL style. A Stroke sets STROKE and copies its width, miter, join, cap and path effect onto the
 * paint, mapping the Compose join and cap values to their Android equivalents.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class PaintStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        // A null paint is ignored.
        if (tp == null) return
        if (style == Fill) {
            tp.style = Paint.Style.FILL
        } else if (style is Stroke) {
            tp.style = Paint.Style.STROKE
            val stroke = style
            tp.strokeWidth = stroke.width
            tp.strokeMiter = stroke.miter
            // Unknown join values fall back to MITER and unknown caps to BUTT instead of failing.
            tp.strokeJoin = when {
                stroke.join == StrokeJoin.Miter -> Paint.Join.MITER
                stroke.join == StrokeJoin.Round -> Paint.Join.ROUND
                stroke.join == StrokeJoin.Bevel -> Paint.Join.BEVEL
                else -> Paint.Join.MITER
            }
            tp.strokeCap = when {
                stroke.cap == StrokeCap.Butt -> Paint.Cap.BUTT
                stroke.cap == StrokeCap.Round -> Paint.Cap.ROUND
                stroke.cap == StrokeCap.Square -> Paint.Cap.SQUARE
                else -> Paint.Cap.BUTT
            }
            // Applies the stroke's path effect, or clears any already set on this paint.
            tp.pathEffect = stroke.pathEffect?.asAndroidPathEffect()
        } else {
            // Any DrawStyle other than Fill or a Stroke throws while the text is being drawn.
            throw NoWhenBranchMatchedException()
        }
    }
}
