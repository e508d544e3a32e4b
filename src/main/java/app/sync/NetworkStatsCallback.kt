/*
 * Handles values emitted to the network usage screen, with caseIndex choosing how each value is
 * read. Case 0 takes the filtered app list, leaves the loading view and picks which flipper child
 * to show. Case 1 takes a search string, stores it in the view model, reapplies the filter and
 * navigates to the filter screen. Any other index takes a stats state: loading restarts the
 * shimmer, while values fill the list, header texts and a bar chart built from daily usage totals.
 * Every path returns Unit.
 */
package app.sync

import android.widget.ViewFlipper
import android.widget.ViewSwitcher
import androidx.navigation.fragment.findNavController
import app.collections.AdapterFilters
import chart.format.AxisValueFormatter
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import formatter.AxisLabelFormatter
import app.time.LoadingState
import app.time.StatsState
import app.time.ValuesContent
import app.ui.utils.formatMemorySize
import app.usage.DayUsage
import app.usage.FilterType
import app.usage.NetworkUsageUIValues
import extensions.gone
import extensions.visible
import app.views.showViewInFlipper
import com.github.mikephil.charting.data.BarEntry
import com.jallania.applockpro.R
import com.jallania.applockpro.features.app_usage.presentation.fragment.NetworkStatsFragment
import com.jallania.applockpro.features.app_usage.presentation.fragment.chart
import com.jallania.applockpro.features.app_usage.presentation.fragment.radioGroupTab
import androidx.navigation.ActionOnlyNavDirections
/**
 * The value's runtime type must match the case: a List for 0, a String for 1 and a StatsState
 * otherwise. Any other type throws ClassCastException.
 */
class NetworkStatsCallback(val fragment: NetworkStatsFragment, val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (caseIndex) {
            0 -> {
                val allItems = value as List<*>
                val isEmpty = allItems.isEmpty()
                val statsFragment = fragment
                val binding = statsFragment.binding
                binding.shimmerLayout.stopShimmer()
                val switcherView = binding.switcherView as ViewSwitcher
                val currentBinding = statsFragment.binding
                // ViewSwitcher alternates between its two children on each showNext. Checking
                // nextView first means repeated calls leave the content showing instead of
                // toggling back.
                if (switcherView.nextView == currentBinding.contentLayout) {
                    switcherView.showNext()
                }
                val flipperView = binding.flipperView as ViewFlipper
                // An empty list shows actionButton; otherwise footerLayout is shown.
                flipperView.showViewInFlipper(if (isEmpty) binding.actionButton else binding.footerLayout)
                // The list returns to its first item after each new result.
                statsFragment.binding.recyclerView.scrollToPosition(0)
                return Unit
            }
            1 -> {
                val it = value as String
                val statsFragment = fragment
                val viewModel = statsFragment.viewModel
                viewModel.filterQuery = it
                // The stored query is set and searchedValue is cleared before applyFilter runs
                // with the same string.
                viewModel.filterState.searchedValue = null
                viewModel.applyFilter(it)
                statsFragment.findNavController().navigate(ActionOnlyNavDirections(R.id.fragment_app_filter))
                return Unit
            }
            else -> {
                val state = value as StatsState<*>
                val statsFragment = fragment
                val binding = statsFragment.binding
                // The shimmer is stopped for every state, and restarted just below only for
                // loading. States that are neither loading nor values end with it stopped and no
                // other change.
                binding.shimmerLayout.stopShimmer()
                if (state is LoadingState) {
                    statsFragment.binding.shimmerLayout.startShimmer()
                    val switcherView = binding.switcherView as ViewSwitcher
                    val currentBinding = statsFragment.binding
                    // The same guard as case 0 in reverse: the switcher moves only when the
                    // shimmer is the next child.
                    if (switcherView.nextView == currentBinding.shimmerLayout) {
                        switcherView.showNext()
                    }
                } else if (state is ValuesContent) {
                    @Suppress("UNCHECKED_CAST")
                    val content = state as ValuesContent<NetworkUsageUIValues>
                    val checkBinding = statsFragment.binding
                    // No checked button (-1) or an unknown id falls back to TOTAL, like the
                    // explicit total button.
                    val filter = when (checkBinding.radioGroupTab.checkedRadioButtonId) {
                        R.id.mobile -> FilterType.MOBILE
                        R.id.total -> FilterType.TOTAL
                        R.id.wifi -> FilterType.WIFI
                        else -> FilterType.TOTAL
                    }
                    val entries = content.values
                    val allItems = entries.appList
                    val key = statsFragment.binding.editField.text.toString()
                    val adapter = statsFragment.adapter
                    val filteredItems = when (filter) {
                        FilterType.TOTAL -> allItems
                        // Mobile keeps items with connectionType 0 and wifi keeps those with 1.
                        // Total keeps the whole list unfiltered.
                        FilterType.MOBILE -> allItems.filter { it.connectionType == 0 }
                        FilterType.WIFI -> allItems.filter { it.connectionType == 1 }
                    }
                    // The text key filter runs in the commit callback, so it applies to the list
                    // after the new items are submitted.
                    adapter.submitList(filteredItems) { AdapterFilters.filterKey(adapter, key) }
                    val textBinding = statsFragment.binding
                    val flipperView = textBinding.subtitleView
                    flipperView.text = entries.weeklyTotalUsage
                    textBinding.badgeView.text = entries.dateText
                    textBinding.badgeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    textBinding.titleView.text = entries.differenceText
                    textBinding.titleView.setCompoundDrawablesWithIntrinsicBounds(entries.differenceTextDrawable, null, null, null)
                    // color is used for the highlighted or default bars, and otherColor dims the
                    // rest when a bar is selected.
                    val color = statsFragment.requireContext().getColor(R.color.c_7f7f7f)
                    val otherColor = statsFragment.requireContext().getColor(R.color.c_646464)
                    val values = entries.entries
                    val weeklyEntries = ArrayList<BarEntry>(values.size)
                    // Each day becomes one bar whose x is its position in the list, starting at 0.
                    for ((index, item) in values.withIndex()) {
                        val entry = item as DayUsage
                        val x = index.toFloat()
                        val usagesList = entry.usages
                        // The bar height and its label both come from the same sum of uploaded
                        // plus downloaded bytes. Usages of (100 up, 400 down) and (0 up, 500 down)
                        // give y = 1000f, with a label formatted from 1000.
                        val y = usagesList.sumOf { it.uploaded + it.downloaded }.toFloat()
                        val size = formatMemorySize(usagesList.sumOf { it.uploaded + it.downloaded })
                        weeklyEntries.add(BarEntry(x, y, size))
                    }
                    with(statsFragment.binding.chart) {
                        setTouchEnabled(true)
                        setDescription(null)
                        legend.isEnabled = false
                        xAxis.valueFormatter = AxisValueFormatter(values)
                        axisRight.valueFormatter = AxisLabelFormatter()
                        // The selection listener receives the chart, the fragment and the same day
                        // list used for the bars.
                        setOnChartValueSelectedListener(ChartSelectionListener(this, statsFragment, values, 0))
                    }
                    val dataSet = BarDataSet(weeklyEntries, null)
                    dataSet.isDrawValuesEnabled = false
                    dataSet.setColor(color)
                    val selectedEntry = statsFragment.selectedEntry
                    if (selectedEntry != null) {
                        // Seven dimmed colors are built, then the selected bar's index is restored
                        // to the full color. Selecting x = 2.0 highlights index 2 only. An x
                        // outside 0 to 6 throws IndexOutOfBoundsException.
                        val selectedBars = ArrayList<Int>(7)
                        for (i in 0..6) {
                            selectedBars.add(otherColor)
                        }
                        selectedBars[selectedEntry.x.toInt()] = color
                        // The chart library reads a data set's colors by index modulo list size,
                        // so more than seven bars would repeat this pattern.
                        dataSet.colors = selectedBars
                    } else {
                        val unselectedBars = ArrayList<Int>(7)
                        for (i in 0..6) {
                            unselectedBars.add(color)
                        }
                        dataSet.colors = unselectedBars
                    }
                    val data = BarData(dataSet)
                    // Bar width is in x-axis units, so each bar fills a little under half the 1.0
                    // gap between days.
                    data.barWidth = 0.4799616f
                    statsFragment.binding.chart.setData(data)
                    // invalidate forces the chart to redraw with the data just set.
                    statsFragment.binding.chart.invalidate()
                    val imageView = statsFragment.binding.imageView
                    // imageView is hidden only when weekFactor is 1.
                    if (entries.weekFactor != 1L) {
                        imageView.visible()
                    } else {
                        imageView.gone()
                    }
                }
                return Unit
            }
        }
    }
}
