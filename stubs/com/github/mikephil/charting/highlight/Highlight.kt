// Stand-in for the chart library's highlight (com.github.PhilJay:MPAndroidChart is served only from
// JitPack): which value of which data set is selected. Own code, from the callers.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float, val dataSetIndex: Int) {
    override fun toString(): String = "Highlight, x: $x, y: $y, dataSetIndex: $dataSetIndex"
}
