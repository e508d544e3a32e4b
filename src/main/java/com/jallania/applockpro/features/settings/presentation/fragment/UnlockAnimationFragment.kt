/*
 * Hosts the unlock animation setting: a switch bound to
 * SettingsDataManager.isUnlockAnimationActive and a list of options the SettingsViewModel emits as
 * items. onViewCreated wires everything once the view exists: the adapter forwards a tapped
 * position to viewModel.selectItem, collected items go to the adapter, and every switch change and
 * every true premium emission pass through setContentVisible. Only the off path of
 * setContentVisible writes the switch back to the data manager and notifies
 * AnimationSettingUpdater.
 */
package com.jallania.applockpro.features.settings.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SettingsItemBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.soundlist.SettingsAdapter
import app.settings.listeners.UnlockAnimationClickListener
import app.viewmodel.SettingsViewModel
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.utils.AnimationSettingUpdater

/**
 * Unlock animation settings. The option list and save button are visible only while the switch
 * is on.
 */
@AndroidEntryPoint
class UnlockAnimationFragment : Hilt_UnlockAnimationFragment() {
    var binding: SettingsItemBinding? = null
    val viewModel: SettingsViewModel by viewModels()
    /**
     * Lazy so premiumManager is read only on first use in onViewCreated, after Hilt has injected
     * it.
     */
    private val adapter by lazy { SettingsAdapter({ _, position -> viewModel.selectItem(position) }, premiumManager) }

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var adsHolder: AdsHolder

    @Inject
    lateinit var animationSettingUpdater: AnimationSettingUpdater

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsItemBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Native ads are loaded into listLayout of the same binding.
        adsHolder.loadNativeAds(binding!!.listLayout, NativeAdsType.MEDIUM)

        binding!!.recyclerView.adapter = adapter
        // The stored flag sets the switch before changeListener is assigned below, so initial
        // visibility comes from the explicit call that follows rather than from the listener.
        binding!!.actionButton.switch = settingsDataManager.isUnlockAnimationActive

        // Asks the view model for this screen's options; they arrive through the items flow
        // collected below.
        viewModel.showSettingOptions(StateSettingsModel.SettingsEnum.UNLOCK_ANIMATION)
        // With a false flag this also writes the unchanged value back and notifies the updater.
        setContentVisible(settingsDataManager.isUnlockAnimationActive)

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.items.collect { items ->
                adapter.submitList(items)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            premiumManager.isPremiumState().collect{ premium->
                if (premium){
                    // Posted to run after pending work on the list view; a false emission changes
                    // nothing.
                    binding?.recyclerView?.post {
                        setContentVisible(settingsDataManager.isUnlockAnimationActive)
                    }
                }
            }
        }

        binding!!.actionButton.changeListener = { isChecked ->
            setContentVisible(isChecked)
        }

        binding!!.addButton.setOnClickListener(UnlockAnimationClickListener(this, 0))
        binding!!.toolbar.setImgBackClickListener {
            findNavController().navigateUp()
        }
        analyticsFacade.visitScreen("Unlock Animation Config Screen")
    }

    /**
     * Shows the description, list and add button when checked and hides all three otherwise.
     */
    fun setContentVisible(isChecked: Boolean) {
        if (isChecked) {
            binding!!.descriptionView.visibility = View.VISIBLE
            binding!!.recyclerView.visibility = View.VISIBLE
            binding!!.addButton.visibility = View.VISIBLE
        } else {
            binding!!.descriptionView.visibility = View.GONE
            binding!!.recyclerView.visibility = View.GONE
            binding!!.addButton.visibility = View.GONE

            // From the switch listener this stores false; from the initial call it stores the
            // value that was just read.
            settingsDataManager.isUnlockAnimationActive = binding!!.actionButton.switch
            animationSettingUpdater.notifyAnimationUpdated()
        }
    }
}
