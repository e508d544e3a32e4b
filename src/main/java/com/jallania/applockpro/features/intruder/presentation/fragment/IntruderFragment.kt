/*
 * Shows the intruder list screen. onCreate inflates the layout, builds the binding by hand after
 * checking each required child, and adds grid spacing to the list. onCreateView then returns that
 * same root, cached in rootLayout. onViewCreated creates the adapter, subscribes to the view
 * model's intruders with a view-scoped observer, wires the toolbar back button and records a
 * screen visit. binding must exist before onCreateView, so onCreate has to run first.
 */
package com.jallania.applockpro.features.intruder.presentation.fragment

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.dranenia.ClickHandler
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.GridSpacingItemDecoration
import app.intruder.IntruderListViewModel
import app.intruder.diff.IntruderAdapter
import app.permission.biometric.DelegatingObserver
import units.dpToPx
import com.jallania.applockpro.core.presentation.view.CustomToolbar
import dagger.hilt.android.AndroidEntryPoint
import databinding.AlertTypeListBinding
import intruder.preview.IntruderFragmentCallback
import javax.inject.Inject
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.premium.PremiumManager

@AndroidEntryPoint
class IntruderFragment : Hilt_IntruderFragment() {

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AlertTypeListBinding

    private val viewModel:IntruderListViewModel by viewModels()

    lateinit var adapter :IntruderAdapter

    /**
     * Set from binding.root on the first onCreateView; later calls return this cached root, which
     * is the same view object.
     */
    private  var rootLayout: ConstraintLayout?=null

    @Inject
    lateinit var analyticsFacade:AnalyticsFacade

    @Inject
    lateinit var premiumManager: PremiumManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the layout by hand; a missing required child fails with its resource name
        val view = layoutInflater.inflate(2131558778, null, false)
        // Tracks the child currently being checked, so the exception below names the first one
        // that is missing.
        var id = 2131362520
        if (ViewBindings.findChildViewById<TextView>(view, 2131362520) != null) {
            id = 2131362521
            val container = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362521)
            if (container != null) {
                id = 2131362522
                if (ViewBindings.findChildViewById<TextView>(view, 2131362522) != null) {
                    id = 2131363681
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131363681)
                    if (progressBar != null) {
                        id = 2131363728
                        val rvIntruder = ViewBindings.findChildViewById<RecyclerView>(view, 2131363728)
                        if (rvIntruder != null) {
                            id = 2131363907
                            val toolbar = ViewBindings.findChildViewById<CustomToolbar>(view, 2131363907)
                            if (toolbar != null) {
                                binding = AlertTypeListBinding(view as ConstraintLayout, container, progressBar, rvIntruder, toolbar, 22)
                                // Added here rather than in onViewCreated, so the decoration is
                                // attached once per fragment instance even when its view is
                                // recreated.
                                rvIntruder.addItemDecoration(
                                    GridSpacingItemDecoration(2, dpToPx(16), true)
                                )
                                return
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val bRoot = rootLayout

        if (bRoot != null) {
            return bRoot
        }
        rootLayout = binding.root
        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // A fresh adapter is made on every view creation; both callbacks hold a reference to this
        // fragment.
        adapter= IntruderAdapter(IntruderFragmentCallback(0, this),premiumManager)

        (binding.primaryView as RecyclerView).adapter = adapter

        // Scoped to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // does not pile up when the view is recreated.
        viewModel.intruders.observe(viewLifecycleOwner, DelegatingObserver(5, IntruderFragmentCallback(1, this)))

        (binding.toolbar as CustomToolbar).setImgBackClickListener(ClickHandler(this, 21))
        // Recorded on every view creation, including returns to this screen.
        analyticsFacade.visitScreen("Intruder Detection Screen")
    }
}
