package tr.com.sytavex.grooz.cleaner.features.compress.presentation.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A horizontal slider with a fixed number of stops (rangeCount, 4 by default). Touching or dragging
 * selects the nearest stop; the listener hears each change of the selected index (0 = leftmost).
 */
class RangeSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    interface OnSlideListener {
        fun onSlide(index: Int)
    }

    var rangeCount: Int = 4
        set(value) {
            field = value
            currentIndex = currentIndex.coerceIn(0, value - 1)
            invalidate()
        }

    var currentIndex: Int = 0
        private set

    private var listener: OnSlideListener? = null
    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 4 * density }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x3D, 0x5A, 0xFE) }

    fun setOnSlideListener(listener: OnSlideListener) {
        this.listener = listener
    }

    fun setInitialIndex(index: Int) {
        currentIndex = index.coerceIn(0, rangeCount - 1)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize((240 * density).toInt(), widthMeasureSpec)
        val height = resolveSize((40 * density).toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    private fun stopX(index: Int): Float {
        val start = paddingLeft + 12 * density
        val end = width - paddingRight - 12 * density
        return if (rangeCount <= 1) start else start + (end - start) * index / (rangeCount - 1)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        canvas.drawLine(stopX(0), cy, stopX(rangeCount - 1), cy, linePaint)
        for (i in 0 until rangeCount) {
            canvas.drawCircle(stopX(i), cy, 6 * density, dotPaint)
        }
        canvas.drawCircle(stopX(currentIndex), cy, 10 * density, selectedPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val start = stopX(0)
                val end = stopX(rangeCount - 1)
                val fraction = if (end > start) ((event.x - start) / (end - start)).coerceIn(0f, 1f) else 0f
                val index = (fraction * (rangeCount - 1)).roundToInt()
                if (index != currentIndex) {
                    currentIndex = index
                    invalidate()
                    listener?.onSlide(index)
                }
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()
}
