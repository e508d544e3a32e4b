/*
 * Shows the attempt-limit settings list. onCreate asks SettingsViewModel for the ATTEMPT_LIMIT
 * options and inflates and binds the layout, so the view already exists when onCreateView only
 * hands back its root. onViewCreated then wires a SettingsAdapter whose row taps go to
 * viewModel.selectItem, starts AttemptLimitCollector, loads a medium native ad, attaches the two
 * AttemptLimitClickListener handlers and records the screen visit. The order matters: binding must
 * be set in onCreate before onCreateView and onViewCreated read it.
 */
package com.jallania.applockpro.features.settings.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.jallania.applockpro.core.presentation.view.CustomToolbar
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.settings.listeners.AttemptLimitClickListener
import app.settings.listeners.AttemptLimitCollector
import app.soundlist.SettingsAdapter
import app.databinding.SettingsItemBinding
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.premium.PremiumManager
import app.viewmodel.SettingsViewModel

@AndroidEntryPoint
class AttemptLimitFragment : Hilt_AttemptLimitFragment() {
    /**
     * Obtained through ViewModelProvider(this), so it is scoped to this fragment and the same
     * instance survives configuration changes.
     */
    lateinit var viewModel: SettingsViewModel
    /**
     * Set only in onCreate; onCreateView and onViewCreated both read it, so all of them work on
     * the one view tree inflated there.
     */
    lateinit var binding: SettingsItemBinding
    /**
     * Rebuilt on every onViewCreated and attached to binding.recyclerView.
     */
    lateinit var adapter: SettingsAdapter

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var adsHolder: AdsHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // showSettingOptions runs on every onCreate, also when a retained ViewModel is handed back
        // after recreation, so the options are requested again each time.
        viewModel =
            ViewModelProvider(this)[SettingsViewModel::class.java].apply {
                showSettingOptions(StateSettingsModel.SettingsEnum.ATTEMPT_LIMIT)
            }

        // Bind the layout's child views; a missing view fails with its resource name
        val view = layoutInflater.inflate(2131558750, null, false)
        // missingId always holds the ID being looked up, so a failed lookup makes the exception
        // below name exactly that view; each check runs only if the previous view was found.
        var missingId = 2131362031
        val adsContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
        if (adsContainer != null) {
            missingId = 2131362196
            val acceptButton = ViewBindings.findChildViewById<AppCompatButton>(view, missingId)
            if (acceptButton != null) {
                missingId = 2131362394
                val toolbar = ViewBindings.findChildViewById<CustomToolbar>(view, missingId)
                if (toolbar != null) {
                    missingId = 2131363746
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                    if (recyclerView != null) {
                        missingId = 2131364031
                        // This TextView only has to be present; it is not passed into the binding.
                        if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                            missingId = 2131364322
                            val divider = ViewBindings.findChildViewById<View>(view, missingId)
                            if (divider != null) {
                                binding = SettingsItemBinding(
                                    view as ConstraintLayout,
                                    adsContainer,
                                    acceptButton,
                                    null,
                                    toolbar,
                                    recyclerView,
                                    divider,
                                    10
                                )
                                // Returning here skips the throw, so reaching the throw means one
                                // of the six lookups returned null.
                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This returns the same root inflated in onCreate. If onCreate did not finish binding,
        // reading binding throws UninitializedPropertyAccessException.
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Picking a row in the list checks that row through viewModel.selectItem.
        adapter =
            SettingsAdapter({ _, position -> viewModel.selectItem(position) }, premiumManager)
        binding.recyclerView.adapter = adapter


        // This runs in the view lifecycle's scope, so collection stops when the view is destroyed
        // and starts again on the next view creation.
        viewLifecycleOwner.lifecycleScope.launch { AttemptLimitCollector(viewModel, this@AttemptLimitFragment).collect() }

        // Ads are requested into binding.listLayout at medium native size each time the view is
        // created.
        adsHolder.loadNativeAds(binding.listLayout, NativeAdsType.MEDIUM)

        // Both clicks go through AttemptLimitClickListener with this fragment; only the second
        // argument differs, 0 for this button and 1 for the toolbar back image.
        binding.addButton.setOnClickListener(
            AttemptLimitClickListener(this, 0)
        )

        binding.toolbar.setImgBackClickListener(
            AttemptLimitClickListener(this, 1)
        )

        // Reported on each view creation, so a rebuilt view counts as another visit.
        analyticsFacade.visitScreen("Incorrect Attempt Limit Settings Screen")
    }
}
