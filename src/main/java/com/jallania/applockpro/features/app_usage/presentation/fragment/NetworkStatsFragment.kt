/*
 * Shows a chart of network usage with a list of apps beneath it. The layout and chart are built
 * once in onCreate, so onCreateView only hands back that root and must run after it. Results come
 * from an activity-scoped view model and are passed to NetworkStatsCallback. Back and next clicks
 * launch previous or next loaders on the fragment's lifecycle scope, at most one per second. The
 * tab group and search field report to their own listeners, which hold this fragment.
 */
package com.jallania.applockpro.features.app_usage.presentation.fragment

import adapter.NetworkStatsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.jallania.applockpro.R
import com.jallania.applockpro.core.presentation.view.CustomToolbar
import com.jallania.applockpro.features.app_usage.presentation.view.RoundedBarChart
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ToolbarListBinding
import app.config.GridSpacingDecoration
import formatter.AxisLabelFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch
import marker.BarMarkerView
import app.sync.NetworkStatsCallback
import app.sync.NetworkTypeCheckListener
import networkstats.NextNetworkStatsLoader
import networkstats.PreviousNetworkStatsLoader
import app.sync.WeeklyUsageViewModel
import app.streams.PremiumIntentFactory
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import units.dpToPx
import watcher.TextChangeWatcher

@AndroidEntryPoint
class NetworkStatsFragment : Hilt_NetworkStatsFragment(), View.OnClickListener {
    lateinit var binding: ToolbarListBinding
    /**
     * Set to null, with markers hidden, before each back or next load.
     */
    var selectedEntry: Entry? = null
    /**
     * Time of the last accepted back or next click, used for the one-second throttle.
     */
    private var lastClickTime = 0L
    /**
     * Created along with the fragment, so it is ready when onCreate attaches it to the list.
     */
    val adapter = NetworkStatsAdapter(
        onSelectedAppOpenFirewall = NetworkStatsCallback(this, 0),
        onSelectedApp = NetworkStatsCallback(this, 1)
    )
    lateinit var viewModel: WeeklyUsageViewModel

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This local binding shadows the field until it is copied over inside the chart block
        // below.
        val binding = ToolbarListBinding.inflate(layoutInflater, null, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                0, dpToPx(16), 1, false,
            ),
        )
        binding.imgBack.setOnClickListener(this)
        binding.imageView.setOnClickListener(this)
        binding.btnPremium.setOnClickListener(this)
        val selectedColor = requireContext().getColor(R.color.colorAccent)
        val unselectedColor = requireContext().getColor(R.color.colorPrimary)
        val colorTransparent = requireContext().getColor(android.R.color.transparent)
        val textColor = requireContext().getColor(R.color.colorTextSecondary)
        binding.radioGroupTab.setOnCheckedChangeListener(
            NetworkTypeCheckListener(
                this, selectedColor, unselectedColor, textColor , colorTransparent
            ),
        )
        binding.editField.addTextChangedListener(
            TextChangeWatcher(this, 3),
        )
        with(binding.chart) {
            val mv = BarMarkerView(requireContext())
            // Halves the marker's offset in both directions; for example, (-40, -20) becomes (-20,
            // -10).
            mv.offset.x /= 2f
            mv.offset.y /= 2f
            marker = mv
            // Fixes the chart in place, with no dragging or zooming.
            isDragEnabled = false
            setScaleEnabled(false)
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawAxisLine(false)
                setDrawGridLines(false)
                setTextColor(requireContext().getColor(R.color.colorTextTertiary))
            }
            axisRight.apply {
                valueFormatter = AxisLabelFormatter()
                setDrawAxisLine(false)
                setTextColor(requireContext().getColor(R.color.colorTextTertiary))
            }
            axisLeft.apply {
                setDrawAxisLine(false)
                // Labels show only on the right axis, through AxisLabelFormatter.
                setDrawLabels(false)
            }
            // The field is set here; onCreateView and onClick read it and would throw if they ran
            // before this line.
            this@NetworkStatsFragment.binding = binding
            // Scoped to the activity, so other fragments of that activity get the same instance.
            viewModel = ViewModelProvider(requireActivity())[WeeklyUsageViewModel::class]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume for a
        // new view.
        viewModel.resultLiveData.observe(viewLifecycleOwner,
            Observer { NetworkStatsCallback(this, 2).invoke(it) }
        )
        // Closes the activity's bottom sheet when the host is MainActivity.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).dismissBottomSheet()
        }
        (binding.layoutContainer as CustomToolbar).setImgBackClickListener {
            requireActivity().onBackPressed()
        }
        analyticsFacade.visitScreen("Network Stats Screen")
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                // Ignores clicks within 1000 ms of the last accepted one: after a click at 5000,
                // one at 5600 is dropped and one at 6100 goes through.
                if (System.currentTimeMillis() - this.lastClickTime < 1000) {
                    return
                }
                with(binding.chart) {
                    setDrawMarkers(false)
                    selectedEntry = null
                    lastClickTime = System.currentTimeMillis()
                    // Runs the loader on the fragment's lifecycle scope, so it is cancelled when
                    // the fragment is destroyed.
                    this@NetworkStatsFragment.lifecycleScope.launch(
                        block = PreviousNetworkStatsLoader(
                            this@NetworkStatsFragment, null
                        )
                    )
                }
            }

            R.id.btn_next -> {
                if (System.currentTimeMillis() - this.lastClickTime < 1000) {
                    return
                }
                this.lastClickTime = System.currentTimeMillis()
                with(binding.chart) {
                    setDrawMarkers(false)
                    selectedEntry = null
                    this@NetworkStatsFragment.lifecycleScope.launch(
                        block = NextNetworkStatsLoader(this@NetworkStatsFragment, null),
                    )
                }
            }

            // Starts the activity built by PremiumIntentFactory.
            R.id.btn_premium -> {
                requireActivity().startActivity(
                    PremiumIntentFactory.createIntent(
                        requireActivity(), null, 12, true,
                    ),
                )
            }
        }
    }

}

// Views of the network-stats layout that ToolbarListBinding keeps untyped or does not keep.
val ToolbarListBinding.imgBack: View get() = root.findViewById(R.id.btn_back)
/**
 * Each access searches the view tree again.
 */
val ToolbarListBinding.btnPremium: View get() = root.findViewById(R.id.btn_premium)
/**
 * These casts throw if the layout holds another view type there.
 */
val ToolbarListBinding.radioGroupTab: RadioGroup get() = cardView as RadioGroup
val ToolbarListBinding.chart: RoundedBarChart get() = chartView as RoundedBarChart
