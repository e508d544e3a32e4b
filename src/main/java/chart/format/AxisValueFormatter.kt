/*
 * Formats MPAndroidChart axis values in one of two modes fixed at construction: a grouped decimal
 * number with a set number of places, or a short day-of-week label taken from a list of DayUsage
 * entries indexed by the axis value. mView holds either the DecimalFormat or that list, and mode
 * tells which cast is valid.
 */
package chart.format

import app.usage.DayUsage
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoField

class AxisValueFormatter : ValueFormatter {

    // 0: decimal number formatter, 1: day-of-week labels
    val mode: Int
    var mView: Any? = null

    constructor(days: List<DayUsage>?) : super() {
        mode = 1
        mView = days
    }

    constructor(decimals: Int) : super() {
        mode = 0
        this.setDecimalPlaces(decimals)
    }

    fun setDecimalPlaces(decimals: Int) {
        val buf = StringBuffer()
        var i = 0
        // Example: decimals 2 builds .00, giving the pattern ###,###,###,##0.00; zero or negative
        // decimals add no fraction part.
        while (i < decimals) {
            if (i == 0) {
                buf.append(".")
            }
            buf.append("0")
            i++
        }
        mView = DecimalFormat(("###,###,###,##0") + buf.toString())
    }

    override fun getFormattedValue(value: Float): String {
        return if (mode == 0) {
            (mView as DecimalFormat).format(value)
        } else {
            super.getFormattedValue(value)
        }
    }


    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        if (mode == 1) {
            val days = mView as List<DayUsage>
            val idx = value.toInt()
            // Indices past the end are clamped to the last day, so labels beyond the data repeat
            // its weekday.
            val safeIdx = idx.coerceAtMost(days.lastIndex)
            val date = days[safeIdx].date.toLocalDate().dayOfWeek
            val locale = Locale.getDefault()
            // Short standalone day-of-week name
            val formatter = DateTimeFormatterBuilder()
            formatter.appendText(ChronoField.DAY_OF_WEEK, TextStyle.SHORT_STANDALONE)
            return formatter.toFormatter(locale).format(date)
        }
        return super.getAxisLabel(value, axis)
    }
}
