package app.sync

import androidx.fragment.app.Fragment
import app.usage.DayUsage
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.jallania.applockpro.R
import com.jallania.applockpro.features.app_usage.presentation.fragment.NetworkStatsFragment
import com.jallania.applockpro.features.app_usage.presentation.fragment.SingleNetworkStatsFragment

/**
 * Keeps the tapped bar of a weekly network chart as the fragment's selectedEntry (kind 0:
 * NetworkStatsFragment, kind 1: SingleNetworkStatsFragment) and repaints the bars the way the
 * chart's own callbacks do: the selected bar in the base colour and the others in the second one,
 * or every bar in the base colour when nothing is selected.
 */
class ChartSelectionListener(
    val chart: BarChart,
    val fragment: Fragment,
    val days: List<DayUsage>,
    val kind: Int
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        select(e)
    }

    override fun onNothingSelected() {
        select(null)
    }

    private fun select(entry: Entry?) {
        val baseColor: Int
        val otherColor: Int
        if (kind == 0) {
            (fragment as NetworkStatsFragment).selectedEntry = entry
            baseColor = fragment.requireContext().getColor(R.color.c_7f7f7f)
            otherColor = fragment.requireContext().getColor(R.color.c_646464)
        } else {
            (fragment as SingleNetworkStatsFragment).selectedEntry = entry
            baseColor = fragment.requireContext().getColor(R.color.button_gray)
            otherColor = fragment.requireContext().getColor(R.color.subtitle_text_normal)
        }
        val data = chart.data
        val colors = MutableList(days.size) { if (entry == null) baseColor else otherColor }
        if (entry != null) {
            colors[entry.x.toInt()] = baseColor
        }
        data.getDataSetByIndex(0).colors = colors
        chart.invalidate()
    }
}
