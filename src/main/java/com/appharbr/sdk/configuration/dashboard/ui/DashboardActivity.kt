/*
 * Shows a full-screen dashboard with four tabs. Each tab has its own list and adapter, and only
 * the selected tab's list is visible. launch opens the screen and passes the SDK id as an extra,
 * which onCreate turns back into the view model's adSdk. A tab click sets selectedTab and calls
 * updateTabs, which restyles the tabs and separators and switches which list and disclaimer show.
 * Between onStart and onStop, one job collects four view model flows into the matching adapters.
 */
package com.appharbr.sdk.configuration.dashboard.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.appharbr.sdk.R
import com.appharbr.sdk.engine.AdSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import p.haeg.dashboard.DashboardSectionType
import p.haeg.dashboard.DashboardViewModel
import p.haeg.dashboard.SectionAdapter
import p.haeg.dashboard.SharedScopes

class DashboardActivity : Activity() {

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen. The "MEDIATION"
         * key must match the one read in onCreate.
         */
        fun launch(context: Context, mediation: AdSdk) {
            val intent = Intent(context, DashboardActivity::class.java)
            intent.putExtra("MEDIATION", mediation.id)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Holds the collecting job from onStart so that onStop, or a later onStart, can cancel it. It
     * is null before the first start.
     */
    private var activityJob: Job? = null

    private val viewModel by lazy { DashboardViewModel() }

    /**
     * Lazy, so findViewById runs only after setContentView has inflated the layout. A view that is
     * not found gives a null rv, and code that needs the list skips that entry.
     */
    private val sectionsByTab by lazy {
        listOf(
            DashboardSectionType.GENERAL_INFO to
                    SectionRecyclerAndAdapter(
                        rv = findViewById(R.id.rv_general_info_section),
                        adapter = SectionAdapter()
                    ),
            DashboardSectionType.MEDIATIONS to
                    SectionRecyclerAndAdapter(
                        rv = findViewById(R.id.rv_mediations_section),
                        adapter = SectionAdapter()
                    ),
            DashboardSectionType.AD_NETWORKS to
                    SectionRecyclerAndAdapter(
                        rv = findViewById(R.id.rv_ad_networks_section),
                        adapter = SectionAdapter()
                    ),
            DashboardSectionType.FEATURES to
                    SectionRecyclerAndAdapter(
                        rv = findViewById(R.id.rv_features_test_section),
                        adapter = SectionAdapter()
                    ),

            ).toMap()
    }

    private val doneButton by lazy { findViewById<TextView>(R.id.btn_done) }

    private val generalInfoTab by lazy { findViewById<TextView>(R.id.tab_general_info) }
    private val mediationsTab by lazy { findViewById<TextView>(R.id.tab_mediations) }
    private val adNetworksTab by lazy { findViewById<TextView>(R.id.tab_ad_networks) }
    private val featuresTab by lazy { findViewById<TextView>(R.id.tab_features) }

    private val separator1 by lazy { findViewById<View>(R.id.tab_separator1) }
    private val separator2 by lazy { findViewById<View>(R.id.tab_separator2) }
    private val separator3 by lazy { findViewById<View>(R.id.tab_separator3) }

    private val featuresDisclaimer by lazy { findViewById<TextView>(R.id.tv_features_test_disclaimer) }

    /**
     * Starts on GENERAL_INFO, so the first updateTabs call shows that list.
     */
    private var selectedTab = DashboardSectionType.GENERAL_INFO

    private fun setupViews() {
        doneButton?.setOnClickListener {
            finish()
        }
        // Attaches each adapter to its list once. A section with no list view is skipped here, but
        // onStart still feeds its adapter.
        sectionsByTab.values.forEach {
            val recyclerView = it.rv ?: return@forEach
            recyclerView.adapter = it.adapter
        }
        listOf(
            generalInfoTab to DashboardSectionType.GENERAL_INFO,
            mediationsTab to DashboardSectionType.MEDIATIONS,
            adNetworksTab to DashboardSectionType.AD_NETWORKS,
            featuresTab to DashboardSectionType.FEATURES
        ).forEach { (tab, section) ->
            tab.setOnClickListener {
                selectedTab = section
                updateTabs()
            }
        }
    }

    /**
     * Resets all four tabs to black on transparent before highlighting one, so an earlier
     * selection never keeps its style.
     */
    private fun updateTabs() {
        listOf(generalInfoTab, mediationsTab, adNetworksTab, featuresTab).forEach { tab ->
            tab.setTextColor(getResources().getColor(android.R.color.black, null))
            tab.setBackgroundResource(android.R.color.transparent)
        }
        // Because the result is assigned, this when must cover every DashboardSectionType value.
        val textView = when (selectedTab) {
            DashboardSectionType.GENERAL_INFO -> generalInfoTab
            DashboardSectionType.MEDIATIONS -> mediationsTab
            DashboardSectionType.AD_NETWORKS -> adNetworksTab
            DashboardSectionType.FEATURES -> featuresTab
        }

        sectionsByTab.forEach { (tab, views) ->
            val recyclerView = views.rv ?: return@forEach
            recyclerView.isVisible = tab == selectedTab
        }

        featuresDisclaimer?.isVisible = selectedTab == DashboardSectionType.FEATURES

        // A separator is hidden when it touches the selected tab
        separator1?.isVisible =
            !listOf(DashboardSectionType.GENERAL_INFO, DashboardSectionType.MEDIATIONS).contains(
                selectedTab
            )
        // With MEDIATIONS selected, separator1 and separator2 are hidden and separator3 stays
        // visible.
        separator2?.isVisible =
            !listOf(DashboardSectionType.MEDIATIONS, DashboardSectionType.AD_NETWORKS).contains(
                selectedTab
            )
        separator3?.isVisible =
            !listOf(DashboardSectionType.AD_NETWORKS, DashboardSectionType.FEATURES).contains(
                selectedTab
            )

        // Applied after the reset loop, so the selected tab ends with white text on its selected
        // background.
        textView?.setTextColor(textView.resources.getColor(android.R.color.white, null))
        textView?.setBackgroundResource(R.drawable.dashboard_selected_tab_bg)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBar?.hide()
        setContentView(R.layout.activity_dashboard)
        // If the extra is missing, getIntExtra returns the -1 default.
        viewModel.adSdk = AdSdk.valueFrom(intent?.getIntExtra("MEDIATION", -1))
        // adSdk is assigned before initialize, and both run before the views are wired.
        viewModel.initialize()
        setupViews()
        // Applies the starting selection, so only one list is visible before any click.
        updateTabs()
    }

    override fun onDestroy() {
        viewModel.logDashboardInfo()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Cancels any job left from an earlier start, so no flow is collected twice.
        activityJob?.cancel()
        // Each section's adapter follows its own flow until the activity stops
        activityJob = SharedScopes.sharedExecutor.scope().launch(Dispatchers.Main) {
            listOf(
                DashboardSectionType.GENERAL_INFO to viewModel.generalInfoFlow,
                DashboardSectionType.MEDIATIONS to viewModel.mediationsFlow,
                DashboardSectionType.AD_NETWORKS to viewModel.adNetworksFlow,
                DashboardSectionType.FEATURES to viewModel.featuresFlow
            ).forEach { (tab, flow) ->
                launch {
                    // collectLatest drops an unfinished handler when a newer value arrives. A null
                    // value is submitted as an empty list.
                    flow.collectLatest {
                        sectionsByTab[tab]
                            ?.adapter
                            ?.submitItems(it ?: emptyList())
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops all collection while the activity is not visible. onStart starts it again.
        activityJob?.cancel()
    }

    /**
     * Pairs a section's list view, which may be null when the view is not found, with the adapter
     * that receives its items.
     */
    data class SectionRecyclerAndAdapter(
        val rv: RecyclerView?,
        val adapter: SectionAdapter
    )
}
