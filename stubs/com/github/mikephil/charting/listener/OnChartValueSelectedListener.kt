// Stand-in for the chart library's selection listener (com.github.PhilJay:MPAndroidChart is served
// only from JitPack). Own code, from the callers.
package com.github.mikephil.charting.listener

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

interface OnChartValueSelectedListener {
    fun onValueSelected(e: Entry?, h: Highlight?)

    fun onNothingSelected()
}
