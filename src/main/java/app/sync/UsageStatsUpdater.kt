package app.sync

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.callbacks.UsageListCallback
import app.navigation.openDestination
import app.premium.premiumIntent
import org.threeten.bp.temporal.ChronoUnit
import app.usage.UsageFormatter
import app.usage.UsageLoaded
import app.usage.UsageLoading
import app.usage.UsageState
import app.usage.UsageUnavailable
import app.usage.model.CalendarDay
import app.util.dpToPx
import app.util.showChild
import com.jallania.applockpro.features.app_usage.domain.entity.DayUsageStatsModel
import com.jallania.applockpro.features.app_usage.presentation.adapter.CalenderLayoutManager
import com.jallania.applockpro.features.app_usage.presentation.fragment.UsageStatsFragment
import kotlinx.coroutines.CoroutineScope

/**
 * One observer class serves three streams, chosen by type: 0 takes an Int position, 1 a
 * DayUsageStatsModel, and any other value a UsageState. Each branch casts value unchecked, so a
 * mismatched type throws ClassCastException.
 */
class UsageStatsObserver(val fragment: UsageStatsFragment, val type: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Scrolls only when the emitted position differs from the layout manager's current
                // one. The target is the adapter's selectedPosition, not the emitted value.
                if ((value as Int) != CalenderLayoutManager.currentPosition) {
                    fragment.binding.calendarRecyclerView.smoothScrollToPosition(fragment.calendarAdapter.selectedPosition)
                }
            }
            1 -> {
                val model = value as DayUsageStatsModel
                val adapter = fragment.calendarAdapter
                // forEachIndexed keeps walking the list it started on, so reassigning adapter.days
                // inside the loop does not change which days are visited.
                adapter.days.forEachIndexed { index, day ->
                    if (UsageFormatter.dayId(day.date, ChronoUnit.DAYS) == model.dayId) {
                        // A match at index 20 or below drops every day before it; for example, a
                        // match at 5 keeps days 5 onward.
                        if (index <= 20) {
                            val days = adapter.days
                            adapter.days = ArrayList(days.slice(index until days.size))
                        } else {
                            @Suppress("UNCHECKED_CAST")
                            adapter.days = ArrayList(Pl.p_2.a1(10, adapter.days) as Collection<CalendarDay>)
                        }
                    }
                }
                // The list is replaced wholesale, so a full refresh is needed rather than
                // item-level notifications.
                adapter.notifyDataSetChanged()
            }
            else -> {
                val state = value as UsageState
                // The bar is cleared first so that segments from an earlier state do not pile up.
                fragment.binding.usageBarLayout.removeAllViewsInLayout()
                fragment.binding.shimmerLayout.c()
                if (state is UsageLoading) {
                    fragment.binding.shimmerLayout.b()
                    val binding = fragment.binding
                    showChild(binding.viewFlipper, binding.shimmerLayout)
                } else if (state is UsageLoaded) {
                    if (state.summary.apps.isNotEmpty()) {
                        val summary = state.summary
                        fragment.usageAdapter.submitList(summary.apps, UsageListCallback(fragment, 1))
                        val binding = fragment.binding
                        // usageOffset sums the weights of the first four segments; it must restart
                        // at zero on each rebuild.
                        fragment.usageOffset = 0f
                        var total = 0L
                        for (app in summary.apps) {
                            total += app.usageTime
                        }
                        val bar = binding.usageBarLayout
                        summary.apps.map { it.usageTime }.forEachIndexed { index, usageTime ->
                            if (index != 0 && index != 1 && index != 2 && index != 3) {
                                // Everything past the first four apps shares the remaining weight
                                val color = UsageFormatter.colors[4]
                                val view = View(fragment.requireContext())
                                view.setBackgroundColor(fragment.requireContext().getColor(color))
                                bar.addView(view)
                                val params = view.layoutParams as LinearLayout.LayoutParams
                                // With a total of 100 and first four usages of 40, 20, 10 and 5,
                                // the offset is 75, so this segment's weight is 25.
                                params.weight = total - fragment.usageOffset
                                // A zero width lets the weight alone set the segment width in the
                                // horizontal bar.
                                params.width = dpToPx(0)
                                view.layoutParams = params
                            } else {
                                val color = UsageFormatter.colors[index]
                                val view = View(fragment.requireContext())
                                view.setBackgroundColor(fragment.requireContext().getColor(color))
                                val usage = usageTime.toFloat()
                                fragment.usageOffset = fragment.usageOffset + usage
                                bar.addView(view)
                                val params = view.layoutParams as LinearLayout.LayoutParams
                                params.weight = usage
                                params.width = dpToPx(0)
                                view.layoutParams = params
                            }
                        }
                        // With weightSum equal to the total usage, each weight becomes that app's
                        // share of the bar.
                        bar.weightSum = total.toFloat()
                        bar.requestLayout()
                        fragment.binding.totalUsageText.text =
                            UsageFormatter.formatDuration(summary.totalTime, fragment.requireContext())
                        fragment.binding.usageDifferenceText.text =
                            UsageFormatter.formatDifference(fragment.requireContext(), summary.totalTime, summary.previousTotalTime)
                        val resultBinding = fragment.binding
                        showChild(resultBinding.viewFlipper, resultBinding.contentLayout)
                        // Returning here keeps the empty view below from replacing the content.
                        return
                    }
                    val binding = fragment.binding
                    showChild(binding.viewFlipper, binding.emptyImageView)
                } else if (state is UsageUnavailable) {
                    fragment.binding.totalUsageText.text =
                        UsageFormatter.formatDuration(0L, fragment.requireContext())
                    fragment.binding.usageDifferenceText.text =
                        UsageFormatter.formatDuration(0L - state.previousTotalTime, fragment.requireContext())
                    val binding = fragment.binding
                    showChild(binding.viewFlipper, binding.unavailableLayout)
                }
            }
        }
    }
}

class UsageStatsClickListener(val fragment: UsageStatsFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> openDestination(fragment, 1)
            else -> {
                val context: Context = fragment.requireActivity()
                val activity = fragment.requireActivity()
                context.startActivity(premiumIntent(activity, null, 12, true))
            }
        }
    }
}

class UsageStatsLoader(val fragment: UsageStatsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.loadUsage(fragment.selectedTime)
    }
}
