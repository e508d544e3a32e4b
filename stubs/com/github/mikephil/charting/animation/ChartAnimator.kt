// Stand-in for the chart library's animator (com.github.PhilJay:MPAndroidChart is served only from
// JitPack): the phase (0..1) bars are drawn at. This stand-in draws at full phase. Own code.
package com.github.mikephil.charting.animation

open class ChartAnimator {
    var phaseX: Float = 1f
    var phaseY: Float = 1f
}
