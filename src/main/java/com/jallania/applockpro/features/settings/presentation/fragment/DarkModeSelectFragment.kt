/*
 * Shows the dark mode settings screen. onCreate inflates the layout early and asks the
 * activity-scoped SettingsViewModel to show the DARK_MODE options. onCreateView returns that ready
 * view, and onViewCreated loads a medium native ad into its container.
 */
package com.jallania.applockpro.features.settings.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import dagger.hilt.android.AndroidEntryPoint
import dialogbinding.AllowNotificationDialogBinding
import javax.inject.Inject
import app.viewmodel.SettingsViewModel
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.native_ads.NativeAdsType

@AndroidEntryPoint
class DarkModeSelectFragment : Hilt_DarkModeSelectFragment() {
    private lateinit var binding : AllowNotificationDialogBinding

    @Inject
    lateinit var adsHolder: AdsHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating here means onCreateView only returns the existing root, so onCreate must run
        // first.
        binding = AllowNotificationDialogBinding.inflate(layoutInflater)
        // The view model is scoped to the activity, so other fragments in the same activity share
        // this instance and its selected options.
        ViewModelProvider(requireActivity())[SettingsViewModel::class.java].apply {
            showSettingOptions(StateSettingsModel.SettingsEnum.DARK_MODE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adsHolder.loadNativeAds(binding.adContainer, NativeAdsType.MEDIUM)
    }

}
