/*
 * A bar chart view that reads a corner radius from the RoundedBarChart styleable when it is
 * inflated, then swaps in a RoundedBarChartRenderer built with that radius.
 */
package com.jallania.applockpro.features.app_usage.presentation.view

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart
import app.chart.rounded.RoundedBarChartRenderer
import tr.com.sytavex.common.R

class RoundedBarChart(context: Context, attrs: AttributeSet) :
    BarChart(context, attrs) {

    /**
     * Each call builds a new renderer bound to this chart's animator and viewport handler,
     * replacing whatever renderer is current, including the one set in init.
     */
    fun setRadius(radius: Int) {
        renderer = RoundedBarChartRenderer(
            this,
            animator,
            viewPortHandler,
            radius
        )
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.RoundedBarChart, 0, 0
        ).apply {
            try {
                // first attribute of the styleable holds the corner radius
                setRadius(getDimensionPixelSize(0, 0))
            } finally {
                // Recycling in finally returns the TypedArray even if reading the dimension
                // throws.
                recycle()
            }
        }

    }
}
