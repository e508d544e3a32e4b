/*
 * Shows app usage for one day picked from a horizontal calendar of recent dates. onCreate inflates
 * the layout, checks each expected child view and builds the ViewHolder binding. It also sets up
 * the calendar RecyclerView with centring padding and a smooth scroll to the selected day,
 * attaches the usage list and wires the stats button. Any pick from the calendar goes through
 * selectDay, whether it comes from the adapter's listener, the layout manager's dayListener or
 * onViewCreated. selectDay moves the highlight, stores the day's timestamp and asks
 * UsageStatsViewModel to load stats off the main thread. The results come back through the two
 * LiveData observers registered in onViewCreated.
 */
package com.jallania.applockpro.features.app_usage.presentation.fragment

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import app.ads.feed.ItemDiffCallback
import app.albumdetail.FunctionObserver
import app.config.GridSpacingDecoration
import app.data.ViewHolder
import app.recycler.CustomSmoothScroller
import app.sync.UsageStatsUpdater
import app.time.DateUtils
import app.usage.adapter.CalendarAdapter
import app.usage.adapter.UsageStatsAdapter
import usagestats.UsageStatsViewModel
import units.dpToPx
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.jallania.applockpro.R
import com.jallania.applockpro.core.presentation.view.CustomToolbar
import com.jallania.applockpro.features.app_usage.presentation.adapter.CalenderLayoutManager
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

@AndroidEntryPoint
class UsageStatsFragment : Hilt_UsageStatsFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), unlike an activity-scoped model,
     * and assigned last in onCreate.
     */
    lateinit var viewModel: UsageStatsViewModel

    lateinit var binding: ViewHolder

    /**
     * Timestamp of the chosen day; it stays 0 before the first pick and whenever selectDay gets a
     * position past the end of the list.
     */
    var selectedTimestamp: Long = 0

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    var lastOffset = 0f

    val adapter = UsageStatsAdapter(ItemDiffCallback(5))
    /**
     * Starts with the last index selected; for example a list of 31 dates gives position 30.
     */
    val calendarAdapter = CalendarAdapter().apply {
        listener = ::selectDay
        dates = DateUtils.buildLast31Days()
        selectedPosition = dates.size - 1
    }
    /**
     * Lets the layout manager report a day through the same selectDay path as a tap.
     */
    val layoutManager = CalenderLayoutManager().apply {
        dayListener = ::selectDay
    }

    /**
     * Only the upper bound is checked. With 31 dates, position 30 reads dates[30].timeStamp, while
     * position 31 stores 0 and still starts a load. notifyDataSetChanged rebinds every calendar
     * item so the old highlight clears. The load runs in lifecycleScope on Dispatchers.IO, so it
     * is cancelled when the fragment is destroyed.
     */
    fun selectDay(position: Int) {
        calendarAdapter.selectedPosition = position
        calendarAdapter.notifyDataSetChanged()
        selectedTimestamp = if (position < calendarAdapter.dates.size) {
            calendarAdapter.dates[position].timeStamp
        } else {
            0
        }
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.loadUsageStats(selectedTimestamp, requireContext())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558802, null, false)
        // Id of the view being looked up; reported if that view is missing
        var viewId = 2131362022
        // Each lookup either yields its view or leaves the labelled block with viewId naming the
        // missing id. A view of the wrong type throws ClassCastException rather than returning
        // null.
        run bind@{
            val toolbar = ViewBindings.findChildViewById<View>(view, viewId) as CustomToolbar? ?: return@bind
            viewId = 2131362175
            val btnAppStats = ViewBindings.findChildViewById<View>(view, viewId) as MaterialButton? ?: return@bind
            viewId = 2131362624
            val flipper = ViewBindings.findChildViewById<View>(view, viewId) as ViewFlipper? ?: return@bind
            viewId = 2131362790
            ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@bind
            viewId = 2131363156
            val firstLayout = ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout? ?: return@bind
            viewId = 2131363159
            val secondLayout = ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout? ?: return@bind
            viewId = 2131363163
            val thirdLayout = ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout? ?: return@bind
            viewId = 2131363179
            ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout? ?: return@bind
            viewId = 2131363167
            val shimmer = ViewBindings.findChildViewById<View>(view, viewId) as ShimmerFrameLayout? ?: return@bind
            viewId = 2131363580
            val image = ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@bind
            viewId = 2131363675
            ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@bind
            viewId = 2131363676
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131363677
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131363738
            val rvCalender = ViewBindings.findChildViewById<View>(view, viewId) as RecyclerView? ?: return@bind
            viewId = 2131363741
            val rvUsage = ViewBindings.findChildViewById<View>(view, viewId) as RecyclerView? ?: return@bind
            viewId = 2131364216
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131364224
            val firstText = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131364231
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131364247
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131364286
            val secondText = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131364295
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            // Arguments are positional and must follow the ViewHolder constructor's order; the
            // root is cast to LinearLayout.
            val newBinding = ViewHolder(
                view as LinearLayout, toolbar, btnAppStats, flipper, firstLayout, secondLayout,
                thirdLayout, shimmer, image, rvCalender, rvUsage, firstText, secondText
            )
            val activity = requireActivity()
            val context = requireContext()
            // Centers the selected day: half the window width minus 40dp
            val margin = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds.width() / 2 -
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, context.resources.displayMetrics).toInt()
            // The same padding goes on both sides. For example, a 1080px-wide window at density
            // 2.75 gives 540 − 110 = 430px, so even the first and last dates can scroll to the
            // middle.
            rvCalender.setPadding(margin, 0, margin, 0)
            rvCalender.adapter = calendarAdapter
            rvCalender.layoutManager = layoutManager
            // The scroll is queued before the adapter is marked ready in onViewCreated; its target
            // is the initially selected index.
            layoutManager.startSmoothScroll(CustomSmoothScroller(layoutManager, rvCalender.context, 1).apply {
                targetPosition = calendarAdapter.selectedPosition
            })
            rvUsage.adapter = adapter
            // dpToPx converts 26dp into pixels for the decoration.
            rvUsage.addItemDecoration(GridSpacingDecoration(0, dpToPx(26), 1, false))
            // The analytics event is recorded before navigation, so it is logged even if navigate
            // throws.
            btnAppStats.setOnClickListener {
                analyticsFacade.visitScreen("Screen Time Stats Btn")
                findNavController().navigate(R.id.appPackageStatsFragment)
            }
            binding = newBinding
            viewModel = ViewModelProvider(this)[UsageStatsViewModel::class.java]
            return
        }
        // Reached only through return@bind; getResourceName turns the stored viewId into a
        // readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    /**
     * Returns the root built in onCreate, so onCreate must have finished; every call gives back
     * the same view object.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before selectDay starts the first load, and bound to the view's lifecycle so
        // the observer is dropped when the view is destroyed.
        viewModel.usageLiveData.observe(viewLifecycleOwner, FunctionObserver(14, UsageStatsUpdater(this, 2)))
        // The ready flag is set before the full rebind so that every calendar item is redrawn with
        // it.
        calendarAdapter.ready = true
        calendarAdapter.notifyDataSetChanged()
        // Starts a fresh load for the current pick each time the view is created, including when
        // the fragment returns from the back stack.
        selectDay(calendarAdapter.selectedPosition)
        viewModel.timestampLiveData.observe(viewLifecycleOwner, FunctionObserver(14, UsageStatsUpdater(this, 1)))
        // The bottom sheet is dismissed only when the host is MainActivity; any other host skips
        // this step.
        if (requireActivity() is MainActivity) (requireActivity() as MainActivity).dismissBottomSheet()
        (binding.second as CustomToolbar).setImgBackClickListener {
            findNavController().popBackStack()
        }
        analyticsFacade.visitScreen("App Usage Stats Screen")
    }
}
