/*
 * Lets the user turn the fake app icon feature on or off and choose an icon mode. onCreate builds
 * the binding, sets the switch from the stored flag, creates a fragment-scoped SettingsViewModel
 * and the icon switcher, and caches the enabled mode. onViewCreated feeds the view model's items
 * into a SettingsAdapter and redraws it whenever premium state changes. Tapping a row opens a
 * confirmation dialog through showIconDialog, and confirming applies the mode. onCreateView
 * depends on onCreate having built the binding.
 */
package com.jallania.applockpro.features.settings.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import dialog.ConfirmDialog
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FakeAppIconBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.settings.listeners.FakeAppIconClickListener
import app.soundlist.SettingsAdapter
import app.viewmodel.SettingsViewModel
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.utils.FakeAppIconSetIconMode
import tr.com.sytavex.common.premium.PremiumManager

@AndroidEntryPoint
class FakeAppIconFragment: Hilt_FakeAppIconFragment() {

    companion object {
        /**
         * Shared by every instance for the life of the process and written only while null. It
         * keeps the mode read by the first instance to reach onCreate.
         */
        private var enabledMode: String? = null
    }

    private lateinit var binding: FakeAppIconBinding
    private lateinit var iconMode: FakeAppIconSetIconMode
    /** The launcher-icon switcher, under the name the apply listener reads. */
    val fakeAppIconSetIconMode get() = iconMode
    private lateinit var adapter: SettingsAdapter
    lateinit var viewModel: SettingsViewModel

    @Inject
    lateinit var settingsDataManager: SettingsDataManager
    @Inject
    lateinit var premiumManager: PremiumManager
    @Inject
    lateinit var analyticsFacade: AnalyticsFacade
    @Inject
    lateinit var adsHolder: AdsHolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding was already built in onCreate, which runs before this method.
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FakeAppIconBinding.inflate(layoutInflater)

        // The switch starts from the persisted flag, and setSectionVisible below uses the same
        // flag.
        binding.settingSwitch.switch = settingsDataManager.isFakeAppIconActive
        binding.descriptionText.text =
            getString(R.string.txt_fakeApp_mod_title_apply_desc, getString(R.string.app_name))

        viewModel =
            ViewModelProvider(this)[SettingsViewModel::class.java].apply {
                showSettingOptions(StateSettingsModel.SettingsEnum.FAKE_APP_ICON)
            }

        iconMode = FakeAppIconSetIconMode(requireContext())

        if (enabledMode == null) {
            enabledMode = iconMode.getEnabledMode()
        }

        setSectionVisible(settingsDataManager.isFakeAppIconActive)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adsHolder.loadNativeAds(binding.adContainer, NativeAdsType.MEDIUM)

        // Each row's value is turned into a string and passed as the mode name. The second
        // callback argument is ignored.
        adapter = SettingsAdapter(
            listener = { selectedItem, _ ->
                showIconDialog(selectedItem.value.toString())
            },
            premiumManager = premiumManager
        )
        binding.listView.adapter = adapter
        // Toggling the switch shows or hides the section and persists the new state.
        binding.settingSwitch.changeListener = { isChecked ->
            setSectionVisible(isChecked)
            settingsDataManager.isFakeAppIconActive = isChecked
        }

        val settingsViewModel = viewModel
        // The collection runs on the view lifecycle scope, so it stops when the view is destroyed
        // and restarts on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            settingsViewModel.items.collect{ items ->
                adapter.submitList(items)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch{
            // Each premium state emission rebinds every row without changing the list. The adapter
            // was given premiumManager, so rows can reflect the new state.
            premiumManager.isPremiumState().collect{
                adapter.notifyDataSetChanged()
            }

        }


        binding.actionButton.setOnClickListener {
            // A new listener is built on each click with this fragment and 0.
            FakeAppIconClickListener(this@FakeAppIconFragment, 0).onClick(it)
        }
        binding.toolbar.setImgBackClickListener {
            if (isAdded) {
                NavHostFragment.findNavController(this@FakeAppIconFragment).popBackStack()
            }
        }

        analyticsFacade.visitScreen("Fake App Icon Settings Screen")
    }

    // Returns true when a confirmation dialog was shown for a mode other than the enabled one
    fun showIconDialog(selectedIconMode: String): Boolean {

        // Compares the tapped mode with the cached enabledMode. If enabledMode is "A" and the
        // tapped row's value is "A", no dialog is shown and the method returns false.
        return if (selectedIconMode != enabledMode) {

            val dialog = ConfirmDialog(requireContext()).apply {
                binding.title.text = getString(R.string.txt_fakeApp_mod_title_apply)
                binding.description.text = getString(R.string.txt_fakeApp_mod_desc)
                binding.positiveButton.text = getString(R.string.txt_fakeApp_confirm_btn)
                binding.negativeButton.text = getString(R.string.txt_fakeApp_cancel_btn)

                // Both buttons ask the view model again for the FAKE_APP_ICON options, which
                // reloads the list. Only the confirm button switches the launcher icon through
                // applyMode.
                confirmListener = {
                    viewModel.showSettingOptions(StateSettingsModel.SettingsEnum.FAKE_APP_ICON)
                    iconMode.applyMode(selectedIconMode)
                }

                cancelListener = {
                    viewModel.showSettingOptions(StateSettingsModel.SettingsEnum.FAKE_APP_ICON)
                }
            }

            // Not cancelable, so the back button and taps outside the dialog do not dismiss it.
            dialog.setCancelable(false)
            dialog.show()

            true
        } else {
            false
        }
    }

    /**
     * Shows or hides the separator, list and apply button together.
     */
    private fun setSectionVisible(isVisible: Boolean) = with(binding) {
        if (isVisible) {
            separatorView.visibility = View.VISIBLE
            listView.visibility = View.VISIBLE
            actionButton.visibility = View.VISIBLE
        } else {
            separatorView.visibility = View.GONE
            listView.visibility = View.GONE
            actionButton.visibility = View.GONE
            // On hide, the switch's current value is written back to storage. From onCreate this
            // stores the flag that was just read.
            settingsDataManager.isFakeAppIconActive = settingSwitch.switch
        }
    }

}
