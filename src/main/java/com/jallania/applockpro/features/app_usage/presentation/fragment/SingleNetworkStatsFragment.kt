/*
 * Builds a network usage screen with a bar chart. The binding, the chart and the view model are
 * all set up in onCreate rather than onCreateView, so onCreateView only hands back the root that
 * onCreate already built, and onCreate must run first. onCreate inflates the layout and checks
 * that each expected child view exists. It then builds FragmentSingleNetworkStatsBinding,
 * configures the RoundedBarChart and fetches a WeeklyUsageViewModel scoped to the activity.
 * onViewCreated then observes resultLiveData, wires the toolbar's back button and records the
 * screen visit.
 */
package com.jallania.applockpro.features.app_usage.presentation.fragment

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import formatter.AxisLabelFormatter
import marker.BarMarkerView
import app.data.FragmentSingleNetworkStatsBinding
import app.permission.biometric.DelegatingObserver
import app.settings2.CallbackDispatcher
import app.sync.WeeklyUsageViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.google.android.material.button.MaterialButton
import com.jallania.applockpro.R
import com.jallania.applockpro.core.presentation.view.CustomToolbar
import com.jallania.applockpro.features.app_usage.presentation.view.RoundedBarChart
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

@AndroidEntryPoint
class SingleNetworkStatsFragment : Hilt_SingleNetworkStatsFragment() {

    var selectedEntry: Entry? = null

    /**
     * Assigned at the end of onCreate; reading it before then throws
     * UninitializedPropertyAccessException. Because it comes from the activity's
     * ViewModelProvider, every fragment of the same activity that asks for this class gets the
     * same instance.
     */
    lateinit var viewModel: WeeklyUsageViewModel

    /**
     * Set only after every child view is found and the chart is configured; onCreateView returns
     * its root.
     */
    lateinit var binding: FragmentSingleNetworkStatsBinding

    /**
     * Filled by Hilt through the generated Hilt_SingleNetworkStatsFragment base before
     * onViewCreated uses it.
     */
    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false, so the root stays detached until
        // onCreateView returns it to the framework.
        val view = layoutInflater.inflate(2131558795, null, false)
        // Id of the view being looked up; reported if that view is missing
        var viewId = 2131362022
        // Each lookup either yields its view or leaves the labelled block at once, so viewId still
        // holds the id that failed and the throw below can name it. Views that are found but not
        // kept are still required to exist.
        run bind@{
            // The nullable cast only lets a missing view through as null; a view of another type
            // throws ClassCastException instead of reaching the null check.
            val toolbar = ViewBindings.findChildViewById<View>(view, viewId) as CustomToolbar? ?: return@bind
            viewId = 2131362175
            ViewBindings.findChildViewById<View>(view, viewId) as MaterialButton? ?: return@bind
            viewId = 2131362298
            val chart = ViewBindings.findChildViewById<View>(view, viewId) as RoundedBarChart? ?: return@bind
            viewId = 2131362484
            val divider = ViewBindings.findChildViewById<View>(view, viewId) ?: return@bind
            viewId = 2131362624
            ViewBindings.findChildViewById<View>(view, viewId) as ViewFlipper? ?: return@bind
            viewId = 2131362822
            val image = ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@bind
            viewId = 2131363156
            ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout? ?: return@bind
            viewId = 2131363179
            ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout? ?: return@bind
            viewId = 2131363165
            ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout? ?: return@bind
            viewId = 2131363167
            val shimmer = ViewBindings.findChildViewById<View>(view, viewId) as ShimmerFrameLayout? ?: return@bind
            viewId = 2131363189
            ViewBindings.findChildViewById<View>(view, viewId) as CardView? ?: return@bind
            viewId = 2131363190
            ViewBindings.findChildViewById<View>(view, viewId) as CardView? ?: return@bind
            viewId = 2131363675
            ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@bind
            viewId = 2131363676
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131363677
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131363992
            val text1 = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131364000
            val text2 = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131364121
            val text3 = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131364122
            val text4 = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131364228
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131364229
            val text5 = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131364288
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131364289
            val text6 = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131364291
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            viewId = 2131364292
            val text7 = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind
            // Arguments are positional and must follow the binding constructor's order; the root
            // is cast to LinearLayout, so a layout with another root type throws here.
            val newBinding = FragmentSingleNetworkStatsBinding(
                view as LinearLayout, toolbar, chart, divider, image, shimmer, text1,
                text2, text3, text4, text5, text6, text7, 3
            )
            val markerView = BarMarkerView(requireContext())
            // Both marker offsets are halved; for example an offset of (-40, -60) becomes (-20,
            // -30), so the marker sits nearer its bar.
            markerView.offset.apply {
                x /= 2f
                y /= 2f
            }
            // Dragging and scaling are turned off. The x axis draws labels at the bottom with no
            // line or grid. The right axis labels values through AxisLabelFormatter, and the left
            // axis draws neither its line nor its labels.
            chart.run {
                marker = markerView
                isDragEnabled = false
                setScaleEnabled(false)
                xAxis.apply {
                    position = XAxis.XAxisPosition.BOTTOM
                    setDrawAxisLine(false)
                    setDrawGridLines(false)
                    // requireContext works here because a fragment is already attached when
                    // onCreate runs.
                    textColor = requireContext().getColor(R.color.white)
                }
                axisRight.apply {
                    valueFormatter = AxisLabelFormatter()
                    setDrawAxisLine(false)
                    this.textColor = requireContext().getColor(R.color.white)
                }
                axisLeft.apply {
                    setDrawAxisLine(false)
                    setDrawLabels(false)
                }
            }
            binding = newBinding
            viewModel = ViewModelProvider(requireActivity())[WeeklyUsageViewModel::class.java]
            // Leaving onCreate here means the throw below is reached only through return@bind.
            return
        }
        // getResourceName turns the stored viewId into a readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is re-added the next time the view is created.
        viewModel.resultLiveData.observe(viewLifecycleOwner, DelegatingObserver(16, CallbackDispatcher(this, 18)))
        binding.toolbar.setImgBackClickListener {
            findNavController().popBackStack()
        }
        analyticsFacade.visitScreen("Single Network Stats Screen")
    }

    /**
     * Ignores inflater and container; because onCreate runs once per fragment instance, every call
     * returns the same root object.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root
}
