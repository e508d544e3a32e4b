package app.chart.rounded

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws each bar with its top corners rounded by radius pixels; the base stays square on the axis.
 */
class RoundedBarChartRenderer(
    chart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val radius: Int,
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawBar(c: Canvas, bar: RectF, paint: Paint) {
        // A bar lower than its radius gets corners no larger than itself.
        val r = minOf(radius.toFloat(), bar.width() / 2f, bar.height())
        c.drawRoundRect(bar, r, r, paint)
        c.drawRect(bar.left, bar.top + r, bar.right, bar.bottom, paint)
    }
}
