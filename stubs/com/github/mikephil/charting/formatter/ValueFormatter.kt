// Stand-in for the chart library's value formatter (com.github.PhilJay:MPAndroidChart is served
// only from JitPack): turns axis and bar values into label text. Own code, from the callers.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarEntry

/**
 * Subclasses override what they label; everything falls back to getFormattedValue.
 */
abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()

    open fun getAxisLabel(value: Float, axis: AxisBase?): String = getFormattedValue(value)

    open fun getBarLabel(barEntry: BarEntry): String = getFormattedValue(barEntry.y)
}

/**
 * The default: whole numbers without decimals, others with one.
 */
open class DefaultValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        if (value == value.toLong().toFloat()) value.toLong().toString() else String.format("%.1f", value)
}
