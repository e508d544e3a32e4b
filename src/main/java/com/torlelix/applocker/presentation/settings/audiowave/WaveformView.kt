/*
 * Custom view that paints each RectF in bars as a rounded rectangle in the primary color, over the
 * normal view drawing. onSizeChanged stores the view's size in width and height, and height is 400
 * until the first layout.
 */
package com.torlelix.applocker.presentation.settings.audiowave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.torlelix.applocker.R

class WaveformView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private val tag = WaveformView::class.java.simpleName


    // Dimensions.
    private var width = 0f
    private var height = 400f

    // Color
    private val paint: Paint = Paint()

    /**
     * Empty here, so only the background is drawn until bars is filled.
     */
    private var bars = ArrayList<RectF>()

    private val barWidth = 9f
    private val cornerRadius = 6f
    /**
     * Spacing between bars equals the corner radius, 6 canvas units.
     */
    private val barSpacing = cornerRadius

    override fun draw(canvas: Canvas?) {
        // super.draw runs first so the bars are painted over the background, and a null canvas
        // skips the bars.
        super.draw(canvas)
        for (bar in bars) {
            canvas?.drawRoundRect(bar, cornerRadius, cornerRadius, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        width = w.toFloat()
        height = h.toFloat()

    }

    init {
        // The color is set once at construction and never changed in this class.
        paint.color = context.resources.getColor(R.color.primary)
    }
}
