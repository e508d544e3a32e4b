/*
 * Lets the user switch the disguised launcher icon on or off and pick which disguise to use. Five
 * launcher entry components in the app's own package are enabled or disabled through
 * PackageManager, driven by the mode string from ActivityNavigator.modeStateHolder. The switch and
 * the view model's isChecked both go through updateUI, which shows or hides the list and Save
 * button and stores the switch value when turned off. The binding and view model are built in
 * onCreate, and onCreateView only returns binding.root, so onCreate must run first.
 */
package com.torlelix.applocker.presentation.settings.ui

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.torlelix.applocker.common.AnalyticsTracker
import com.torlelix.applocker.databinding.FragmentFakeAppIconBinding
import com.torlelix.applocker.presentation.settings.adapter.ItemSettingsAdapter
import com.torlelix.applocker.presentation.settings.model.StateSettingsModel.SettingsEnum
import com.torlelix.applocker.presentation.settings.viewmodel.SelectedItemViewModel
import com.torlelix.applocker.presentation.view.ActivityNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import utils.FragmentUtils
import settings.SettingsDataManager

@AndroidEntryPoint
class FakeAppIconFragment : Hilt_FakeAppIconFragment() {
    /**
     * Each ComponentName pairs the app package with one launcher entry class; each initialize
     * method turns one on and the others off.
     */
    companion object {
        private val MAIN_LAUNCHER_COMPONENT =
            ComponentName(
                "com.torlelix.applocker",
                "com.torlelix.applocker.NormalMode"
            )

        private val CALCULATOR =
            ComponentName(
                "com.torlelix.applocker",
                "com.torlelix.applocker.CalculatorMode"
            )
        private val WEATHER =
            ComponentName(
                "com.torlelix.applocker",
                "com.torlelix.applocker.WeatherMode"
            )
        private val CLOCK =
            ComponentName(
                "com.torlelix.applocker",
                "com.torlelix.applocker.ClockMode"
            )
        private val MUSIC =
            ComponentName(
                "com.torlelix.applocker",
                "com.torlelix.applocker.MusicMode"
            )
    }

    @Inject
    lateinit var settingsDataManager: SettingsDataManager
    private lateinit var binding: FragmentFakeAppIconBinding
    private lateinit var viewModel: SelectedItemViewModel
    /**
     * The click callback ignores the item and passes only its position to setItem; it reads
     * viewModel, which is assigned in onCreate.
     */
    private val itemSettingsAdapter =
        ItemSettingsAdapter { _, position ->
            viewModel.setItem(position, SettingsEnum.FAKE_APP_ICON)
        }

    /**
     * Main entry is disabled and the calculator entry enabled, with the other three disabled, so
     * the launcher offers only the calculator entry.
     */
    private fun initializeCalculatorMode() {
        setEnabledBlocking(MAIN_LAUNCHER_COMPONENT, false)
        setEnabledBlocking(CALCULATOR, true)
        setEnabledBlocking(WEATHER, false)
        setEnabledBlocking(CLOCK, false)
        setEnabledBlocking(MUSIC, false)
    }

    private fun initializeClockMode() {
        setEnabledBlocking(MAIN_LAUNCHER_COMPONENT, false)
        setEnabledBlocking(CLOCK, true)
        setEnabledBlocking(WEATHER, false)
        setEnabledBlocking(CALCULATOR, false)
        setEnabledBlocking(MUSIC, false)
    }

    private fun initializeMusicMode() {
        setEnabledBlocking(MAIN_LAUNCHER_COMPONENT, false)
        setEnabledBlocking(MUSIC, true)
        setEnabledBlocking(WEATHER, false)
        setEnabledBlocking(CALCULATOR, false)
        setEnabledBlocking(CLOCK, false)
    }

    /**
     * Acts only when the main entry is explicitly DISABLED; if it was never changed its state is
     * DEFAULT and no call is made.
     */
    private fun initializeNormalMode() {
        if (isMainComponentDisabled()) {
            setEnabledBlocking(MAIN_LAUNCHER_COMPONENT, true)
            setEnabledBlocking(WEATHER, false)
            setEnabledBlocking(CALCULATOR, false)
            setEnabledBlocking(CLOCK, false)
            setEnabledBlocking(MUSIC, false)
        }
    }

    private fun initializeWeatherMode() {
        setEnabledBlocking(MAIN_LAUNCHER_COMPONENT, false)
        setEnabledBlocking(WEATHER, true)
        setEnabledBlocking(CALCULATOR, false)
        setEnabledBlocking(MUSIC, false)
        setEnabledBlocking(CLOCK, false)
    }

    /**
     * A DEFAULT or ENABLED state both give false.
     */
    private fun isMainComponentDisabled(): Boolean =
        requireContext().packageManager.getComponentEnabledSetting(MAIN_LAUNCHER_COMPONENT) ==
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED

    /**
     * Maps the flag to ENABLED or DISABLED, never DEFAULT, and passes DONT_KILL_APP so the change
     * does not kill the app's process; requireActivity throws if the fragment is detached.
     */
    private fun setEnabledBlocking(
        name: ComponentName,
        enabled: Boolean,
    ) {
        requireActivity().packageManager.setComponentEnabledSetting(
            name,
            if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP,
        )
    }

    /**
     * Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
     */
    private fun setupObservers() {
        viewModel.state.observe(viewLifecycleOwner) { list ->
            itemSettingsAdapter.updateList(list)
        }
        viewModel.isChecked.observe(viewLifecycleOwner) { isChecked ->
            updateUI(isChecked)
        }
    }

    /**
     * On only shows the controls and stores nothing until Save; off hides them, saves through
     * hide, then stores the switch value.
     */
    private fun updateUI(isChecked: Boolean) {
        if (isChecked) {
            show()
        } else {
            hide()
            settingsDataManager.setFakeAppIconEnabled(binding.customSwitch.switch)
        }
    }

    fun hide() {
        binding.view.visibility = View.GONE
        binding.recylerViewFakeIcon.visibility = View.GONE
        binding.btnSave.visibility = View.GONE

        // Every hide saves with true, whereas the Save button passes false.
        viewModel.save(SettingsEnum.FAKE_APP_ICON, true)
    }

    fun show() {
        binding.view.visibility = View.VISIBLE
        binding.recylerViewFakeIcon.visibility = View.VISIBLE
        binding.btnSave.visibility = View.VISIBLE
    }

    /**
     * The container is unused, so the root is not attached here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentFakeAppIconBinding.inflate(layoutInflater)

        binding.recylerViewFakeIcon.adapter = itemSettingsAdapter
        // The switch starts from the stored setting before any observer runs.
        binding.customSwitch.switch = settingsDataManager.isFakeAppIconEnabled()

        // The view model is scoped to this fragment; the items from initList reach the adapter
        // through the state observer in setupObservers.
        viewModel = ViewModelProvider(this)[SelectedItemViewModel::class.java]
        viewModel.initList(SettingsEnum.FAKE_APP_ICON)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // UI Toggle istemci etkileşimi
        binding.customSwitch.onStateChange { isChecked ->
            updateUI(isChecked)
            // Only deactivation is logged; turning the switch on sends no event.
            if (!isChecked) {
                AnalyticsTracker
                    .getInstance(requireContext())
                    .logEvent("fake_app_icon", "deactivated", "")
            }
        }

        // Gözlemcileri ayarla
        setupObservers()

        // Kaydet butonu
        binding.btnSave.setOnClickListener {
            // Saves the selection, stores the switch value, then leaves the screen.
            viewModel.save(SettingsEnum.FAKE_APP_ICON, false)
            settingsDataManager.setFakeAppIconEnabled(binding.customSwitch.switch)
            FragmentUtils.navigateBack(this)
        }

        // Geri tuşu
        binding.customToolbarFakeAppIcon.imgBackButtonClick {
            FragmentUtils.navigateBack(this)
        }

        // Mode-LiveData gözlem bölümü
        ActivityNavigator.modeStateHolder.mode.observe(viewLifecycleOwner) { modeString ->
            modeString?.let {
                // Only these five strings act; null or any other value is ignored. For "CLOCK",
                // the clock entry is enabled and main, weather, calculator and music are disabled.
                when (it) {
                    "NORMAL" -> initializeNormalMode()
                    "CALCULATOR" -> initializeCalculatorMode()
                    "CLOCK" -> initializeClockMode()
                    "MUSIC" -> initializeMusicMode()
                    "WEATHER" -> initializeWeatherMode()
                }
            }
        }
    }
}
