// Stand-in for the chart library's view-port and point helpers (com.github.PhilJay:MPAndroidChart
// is served only from JitPack): the rectangle the data is drawn in, and a float point. Own code.
package com.github.mikephil.charting.utils

import android.graphics.RectF

open class ViewPortHandler {
    val contentRect: RectF = RectF()
    var chartWidth: Float = 0f
        private set
    var chartHeight: Float = 0f
        private set

    fun setChartDimens(width: Float, height: Float) {
        chartWidth = width
        chartHeight = height
    }

    fun restrainViewPort(offsetLeft: Float, offsetTop: Float, offsetRight: Float, offsetBottom: Float) {
        contentRect.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom)
    }

    fun contentLeft(): Float = contentRect.left
    fun contentRight(): Float = contentRect.right
    fun contentTop(): Float = contentRect.top
    fun contentBottom(): Float = contentRect.bottom
    fun contentWidth(): Float = contentRect.width()
    fun contentHeight(): Float = contentRect.height()
}

/**
 * A mutable float point (marker offsets).
 */
class MPPointF @JvmOverloads constructor(@JvmField var x: Float = 0f, @JvmField var y: Float = 0f)
