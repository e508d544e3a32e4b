package com.jallania.applockpro.features.settings.presentation.fragment

import android.content.Intent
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
import app.viewmodel.SettingsViewModel
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.utils.AnimationSettingUpdater

/**
 * Unlock animation settings. The option list and preview button are visible only while the switch
 * is on.
 */
@AndroidEntryPoint
class UnlockAnimationFragment : Hilt_UnlockAnimationFragment() {
    private var binding: SettingsItemBinding? = null
    private val viewModel: SettingsViewModel by viewModels()
    private val adapter by lazy { SettingsAdapter() }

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
        adsHolder.loadNativeAds(binding!!.frameLayout, NativeAdsType.MEDIUM)

        binding!!.listView.adapter = adapter
        // The switch is set from the stored value before changeListener is assigned below, so this
        // initial state does not fire the listener.
        binding!!.settingSwitch.setSwitch(settingsDataManager.isUnlockAnimationActive())

        viewModel.showSettingOptions(StateSettingsModel.SettingsEnum.UNLOCK_ANIMATION)
        // When the stored value is off, this also writes that value back and notifies the
        // animation updater.
        setContentVisible(settingsDataManager.isUnlockAnimationActive())

        lifecycleScope.launch {
            viewModel.state.collect { state ->
                adapter.submitList(state.options)
            }
        }

        lifecycleScope.launch {
            // On becoming premium, visibility is re-applied after the next layout pass. The safe
            // call skips it if the view is already gone.
            premiumManager.stateFlow.collect{ premium->
                if (premium.isPremium){
                    binding?.listView?.post {
                        setContentVisible(settingsDataManager.isUnlockAnimationActive())
                    }
                }
            }
        }

        binding!!.settingSwitch.changeListener = { isChecked ->
            setContentVisible(isChecked)
        }

        binding!!.actionButton.setOnClickListener {
            val intent = Intent(requireContext(),UnlockAnimationPreviewActivity::class.java)
            startActivity(intent)
        }
        binding!!.toolbar.setImgBackClickListener {
            findNavController().navigateUp()
        }
        analyticsFacade.visitScreen("Unlock Animation Config Screen")
    }

    /**
     * Only the off branch persists anything. It stores the switch's current state, not the
     * argument, then notifies listeners of the animation change.
     */
    fun setContentVisible(isChecked: Boolean) {
        if (isChecked) {
            binding!!.separatorView.visibility = View.VISIBLE
            binding!!.listView.visibility = View.VISIBLE
            binding!!.actionButton.visibility = View.VISIBLE
        } else {
            binding!!.separatorView.visibility = View.GONE
            binding!!.listView.visibility = View.GONE
            binding!!.actionButton.visibility = View.GONE

            settingsDataManager.setUnlockAnimationActive(binding!!.settingSwitch.getSwitch())
            animationSettingUpdater.notifyAnimationUpdated()
        }
    }
}
