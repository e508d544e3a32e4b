package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.core.IllegalBranchException
import x0.S_2
import z0.f_2
import z0.h_2
import z0.i_2

class PaintStyleSpan(val style: f_2) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        // A null paint is ignored rather than treated as an error.
        if (tp == null) return
        if (style == h_2.a) {
            tp.style = Paint.Style.FILL
        } else if (style is i_2) {
            tp.style = Paint.Style.STROKE
            val stroke = style
            tp.strokeWidth = stroke.a
            tp.strokeMiter = stroke.b
            // An unmatched join value falls back to MITER, and an unmatched cap value falls back
            // to BUTT.
            tp.strokeJoin = when {
                S_2.u(stroke.d, 0) -> Paint.Join.MITER
                S_2.u(stroke.d, 1) -> Paint.Join.ROUND
                S_2.u(stroke.d, 2) -> Paint.Join.BEVEL
                else -> Paint.Join.MITER
            }
            tp.strokeCap = when {
                S_2.t(stroke.c, 0) -> Paint.Cap.BUTT
                S_2.t(stroke.c, 1) -> Paint.Cap.ROUND
                S_2.t(stroke.c, 2) -> Paint.Cap.SQUARE
                else -> Paint.Cap.BUTT
            }
            // Clears any path effect already set on this paint.
            tp.pathEffect = null
        } else {
            // Any style other than these two throws, so each new style type needs its own branch
            // here.
            throw IllegalBranchException(0)
        }
    }
}
