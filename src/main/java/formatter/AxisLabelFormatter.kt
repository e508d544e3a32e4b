package formatter

import app.ui.utils.formatMemorySize
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels a network-usage axis value (bytes) with its size and unit, e.g. 1536 as "1.5 KB".
 */
class AxisLabelFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = formatMemorySize(value.toLong()).toString()
}
