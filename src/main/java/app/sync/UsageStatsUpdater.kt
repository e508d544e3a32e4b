/*
 * Drives the usage-stats screen of UsageStatsFragment through small callable objects, each
 * choosing its behavior from an integer type. UsageStatsUpdater takes posted values and does one
 * of three things: it scrolls the calendar, trims the calendar's day list around a given day, or
 * renders a usage state into the flipper, the colored usage bar and the total and difference
 * texts. UsageStatsClickListener either navigates to the per-app stats screen or opens the premium
 * screen. UsageStatsLoader asks the view model to load stats for the fragment's selected
 * timestamp. The views are reached through the private ViewHolder extensions at the end, which
 * cast fixed holder slots to concrete view types.
 */
package app.sync

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.UsageListCallback
import app.data.ViewHolder
import app.streams.PremiumIntentFactory
import org.threeten.bp.temporal.ChronoUnit
import app.usage.CalendarDateModel
import app.usage.UsageFormatter
import app.usage.UsageLoaded
import app.usage.UsageLoading
import app.usage.UsageState
import app.usage.UsageStatsModel
import app.usage.UsageUnavailable
import app.views.showViewInFlipper
import com.facebook.shimmer.ShimmerFrameLayout
import com.jallania.applockpro.R
import units.dpToPx
import com.jallania.applockpro.features.app_usage.domain.entity.DayUsageStatsModel
import com.jallania.applockpro.features.app_usage.presentation.adapter.CalenderLayoutManager
import com.jallania.applockpro.features.app_usage.presentation.fragment.UsageStatsFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The type fixes the branch for every call: 0 expects an Int position, 1 a nullable
 * DayUsageStatsModel, and any other type a UsageStatsModel or UsageState, so a value of the wrong
 * kind fails at the cast.
 */
class UsageStatsUpdater(val fragment: UsageStatsFragment, val type: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Scrolls only when the posted position differs from the layout manager's selected
                // position, and the scroll target is the adapter's selectedPosition rather than
                // the posted value.
                if ((value as Int) != CalenderLayoutManager.selectedPosition) {
                    fragment.binding.calendarRecyclerView.smoothScrollToPosition(fragment.calendarAdapter.selectedPosition)
                }
            }
            1 -> {
                // No stored day in the month before posts null, which leaves the calendar as it is.
                val model = value as DayUsageStatsModel? ?: return
                val adapter = fragment.calendarAdapter
                // forEachIndexed keeps walking the list it started on, so reassigning adapter.dates
                // inside the loop does not change which days are visited.
                adapter.dates.forEachIndexed { index, day ->
                    if (UsageFormatter.dayId(day.timeStamp, ChronoUnit.DAYS) == model.dayId) {
                        // A match at index 20 or earlier drops the days before it: index 5 in a
                        // 30-day list keeps indices 5 to 29. A later match keeps only the last 10
                        // days, wherever the match lies.
                        if (index <= 20) {
                            val days = adapter.dates
                            adapter.dates = ArrayList(days.slice(index until days.size))
                        } else {
                            adapter.dates = ArrayList<CalendarDateModel>(adapter.dates.takeLast(10))
                        }
                    }
                }
                // Runs even when no day matched, rebinding the unchanged list.
                adapter.notifyDataSetChanged()
            }
            else -> {
                // The view model posts the day's UsageStatsModel, which is shown as loaded.
                val state = if (value is UsageStatsModel) UsageLoaded(value) else value as UsageState
                // Clearing the bar and stopping the shimmer first means each state starts from an
                // empty bar, and only the loading state leaves the shimmer running.
                fragment.binding.usageBarLayout.removeAllViewsInLayout()
                fragment.binding.shimmerLayout.stopShimmer()
                if (state is UsageLoading) {
                    fragment.binding.shimmerLayout.startShimmer()
                    val binding = fragment.binding
                    binding.viewFlipper.showViewInFlipper(binding.shimmerLayout)
                } else if (state is UsageLoaded) {
                    if (state.summary.appUsagesList.isNotEmpty()) {
                        val summary = state.summary
                        fragment.adapter.submitList(summary.appUsagesList, UsageListCallback(fragment, 1))
                        val binding = fragment.binding
                        // lastOffset lives on the fragment across calls, so it is reset before it
                        // collects the weight of the first four segments for the remainder
                        // segment.
                        fragment.lastOffset = 0f
                        var total = 0L
                        for (app in summary.appUsagesList) {
                            total += app.totalTime
                        }
                        val bar = binding.usageBarLayout
                        // Indices 0 to 3 each get their own color and a weight equal to their
                        // time. Index 4 gets colors[4] and the weight total minus those four,
                        // standing for every remaining app, and later indices are skipped. For
                        // times 50, 30, 10, 5, 3, 2 the total is 100, the first four sum to 95 and
                        // the fifth segment weighs 5.
                        summary.appUsagesList.map { it.totalTime }.forEachIndexed { index, usageTime ->
                            if (index != 0 && index != 1 && index != 2 && index != 3) {
                                if (index > 4) return@forEachIndexed
                                // Everything past the first four apps shares the remaining weight
                                val color = UsageFormatter.colors[4]
                                val view = View(fragment.requireContext())
                                view.setBackgroundColor(fragment.requireContext().getColor(color))
                                bar.addView(view)
                                // The child's layoutParams are null until addView gives it default
                                // LinearLayout params, so the cast only works after the view is
                                // added.
                                val params = view.layoutParams as LinearLayout.LayoutParams
                                params.weight = total - fragment.lastOffset
                                // A zero width lets the weight alone decide each segment's share
                                // of the bar.
                                params.width = dpToPx(0)
                                view.layoutParams = params
                            } else {
                                val color = UsageFormatter.colors[index]
                                val view = View(fragment.requireContext())
                                view.setBackgroundColor(fragment.requireContext().getColor(color))
                                val usage = usageTime.toFloat()
                                fragment.lastOffset = fragment.lastOffset + usage
                                bar.addView(view)
                                val params = view.layoutParams as LinearLayout.LayoutParams
                                params.weight = usage
                                params.width = dpToPx(0)
                                view.layoutParams = params
                            }
                        }
                        // weightSum equals the sum of the segment weights, so the segments fill
                        // the bar exactly; with fewer than five apps no remainder segment is added
                        // and the sum still matches.
                        bar.weightSum = total.toFloat()
                        bar.requestLayout()
                        fragment.binding.totalUsageText.text =
                            UsageFormatter.formatDuration(summary.currentTotalTime, fragment.requireContext())
                        fragment.binding.usageDifferenceText.text =
                            UsageFormatter.formatDifference(fragment.requireContext(), summary.currentTotalTime, summary.previousTotalTime)
                        val resultBinding = fragment.binding
                        resultBinding.viewFlipper.showViewInFlipper(resultBinding.contentLayout)
                        return
                    }
                    // Reached only when the loaded list is empty, since the non-empty branch
                    // returns.
                    val binding = fragment.binding
                    binding.viewFlipper.showViewInFlipper(binding.emptyImageView)
                } else if (state is UsageUnavailable) {
                    fragment.binding.totalUsageText.text =
                        UsageFormatter.formatDuration(0L, fragment.requireContext())
                    // The difference is formatted as the duration of zero minus the previous
                    // total.
                    fragment.binding.usageDifferenceText.text =
                        UsageFormatter.formatDuration(0L - state.previousTotalTime, fragment.requireContext())
                    val binding = fragment.binding
                    binding.viewFlipper.showViewInFlipper(binding.unavailableLayout)
                }
            }
        }
    }
}

class UsageStatsClickListener(val fragment: UsageStatsFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // Type 0 opens the per-app stats destination, and every other type starts the premium
            // activity.
            0 -> fragment.findNavController().navigate(R.id.appPackageStatsFragment)
            else -> {
                val context: Context = fragment.requireActivity()
                val activity = fragment.requireActivity()
                context.startActivity(PremiumIntentFactory.createIntent(activity, null, 12, true))
            }
        }
    }
}

class UsageStatsLoader(val fragment: UsageStatsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The fragment's selected timestamp is read at call time, and nothing is returned here.
        fragment.viewModel.loadUsageStats(fragment.selectedTimestamp, fragment.requireContext())
    }
}

// The usage-stats screen's views in the slots of its ViewHolder (the fragment's builder-3 holder).
private val ViewHolder.viewFlipper get() = third as ViewFlipper
/**
 * Each getter casts a fixed slot of the holder, so that slot must hold the named view type or the
 * access throws ClassCastException.
 */
private val ViewHolder.contentLayout get() = fourth as LinearLayout
private val ViewHolder.unavailableLayout get() = firstEnd as LinearLayout
private val ViewHolder.usageBarLayout get() = secondEnd as LinearLayout
private val ViewHolder.shimmerLayout get() = thirdEnd as ShimmerFrameLayout
private val ViewHolder.emptyImageView get() = fourthEnd as ImageView
private val ViewHolder.calendarRecyclerView get() = first1 as RecyclerView
private val ViewHolder.totalUsageText get() = third1 as TextView
private val ViewHolder.usageDifferenceText get() = fourth1 as TextView
