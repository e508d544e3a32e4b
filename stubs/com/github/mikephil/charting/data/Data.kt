// Stand-in for the chart library's data classes (com.github.PhilJay:MPAndroidChart is served only
// from JitPack, not from the build's registries): entries, a bar data set and the bar data a
// BarChart draws. Own code, written from the program's calls.
package com.github.mikephil.charting.data

/**
 * One value: x position, y value and an optional payload.
 */
open class Entry @JvmOverloads constructor(
    var x: Float = 0f,
    var y: Float = 0f,
    @JvmField var mData: Any? = null,
) {
    var data: Any?
        get() = mData
        set(value) {
            mData = value
        }

    override fun toString(): String = "Entry, x: $x y: $y"
}

/**
 * One bar: x position, height y and an optional payload.
 */
open class BarEntry @JvmOverloads constructor(x: Float, y: Float, data: Any? = null) : Entry(x, y, data)

/**
 * The bars of one series and how they are coloured. With several colours, bar i takes colour
 * i modulo their count.
 */
open class BarDataSet(entries: List<BarEntry>, val label: String?) {
    val values: MutableList<BarEntry> = entries.toMutableList()
    var colors: MutableList<Int> = mutableListOf(DEFAULT_COLOR)
    var isDrawValuesEnabled: Boolean = true
    var highLightColor: Int = DEFAULT_HIGHLIGHT_COLOR

    val entryCount: Int get() = values.size

    fun getEntryForIndex(index: Int): BarEntry = values[index]

    fun setColor(color: Int) {
        colors = mutableListOf(color)
    }

    fun getColor(index: Int): Int = colors[index % colors.size]

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }

    val yMax: Float get() = values.maxOfOrNull { it.y } ?: 0f
    val yMin: Float get() = values.minOfOrNull { it.y } ?: 0f
    val xMax: Float get() = values.maxOfOrNull { it.x } ?: 0f
    val xMin: Float get() = values.minOfOrNull { it.x } ?: 0f

    private companion object {
        const val DEFAULT_COLOR = 0xFF8CEAFF.toInt()
        const val DEFAULT_HIGHLIGHT_COLOR = 0xFFBB73.toInt() or 0xFF000000.toInt()
    }
}

/**
 * The data sets a BarChart draws. barWidth is in x units (1 leaves no gap between neighbours).
 */
open class BarData(vararg dataSets: BarDataSet) {
    val dataSets: MutableList<BarDataSet> = dataSets.toMutableList()
    var barWidth: Float = 0.85f

    constructor(dataSets: List<BarDataSet>) : this(*dataSets.toTypedArray())

    val dataSetCount: Int get() = dataSets.size

    fun getDataSetByIndex(index: Int): BarDataSet = dataSets[index]

    val yMax: Float get() = dataSets.maxOfOrNull { it.yMax } ?: 0f
    val yMin: Float get() = dataSets.minOfOrNull { it.yMin } ?: 0f
    val xMax: Float get() = dataSets.maxOfOrNull { it.xMax } ?: 0f
    val xMin: Float get() = dataSets.minOfOrNull { it.xMin } ?: 0f

    val entryCount: Int get() = dataSets.sumOf { it.entryCount }
}
