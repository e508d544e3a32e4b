/*
 * Shows the fake crash message settings screen: a switch that turns the feature on, plus a list of
 * message choices and a save button. Turning the switch on asks for READ_EXTERNAL_STORAGE and
 * reveals the list only once that permission is granted. A refusal puts the switch back off.
 * Turning it off hides the list and stores the off state at once, while the on state and the
 * chosen item are stored only when save is pressed. The view model holds the list and the
 * selection, and SettingsDataManager holds the stored flag.
 */
package com.torlelix.applocker.presentation.settings.ui

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torlelix.applocker.common.AnalyticsTracker
import com.torlelix.applocker.databinding.FragmentFakeCrashMessageBinding
import com.torlelix.applocker.presentation.settings.adapter.ItemSettingsAdapter
import com.torlelix.applocker.presentation.settings.model.StateSettingsModel.SettingsEnum
import com.torlelix.applocker.presentation.settings.viewmodel.SelectedItemViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import settings.SettingsDataManager
import utils.FragmentUtils
import utils.hide
import utils.show

@AndroidEntryPoint
class FakeCrashMessageFragment : Fragment() {

    @Inject
    lateinit var settingsDataManager: SettingsDataManager
    private lateinit var viewModel: SelectedItemViewModel
    private lateinit var binding: FragmentFakeCrashMessageBinding

    /**
     * Item taps go to the view model, which sends the updated list back through getState; the
     * adapter's first callback argument is ignored.
     */
    private val itemSettingsAdapter = ItemSettingsAdapter {_ , item ->
        viewModel.setItem(item, SettingsEnum.FAKE_ERROR_MESSAGE) }

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            // Handle the result of the permission request
            if (isGranted) {
                show()
            } else {
                binding.customSwitch.setSwitch(false)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[SelectedItemViewModel::class.java]
        viewModel.initList(SettingsEnum.FAKE_ERROR_MESSAGE)


        // The binding is built here rather than in onCreateView, so the adapter and the switch's
        // initial state are set before the view is requested; onCreateView only returns its root.
        binding = FragmentFakeCrashMessageBinding
            .inflate(layoutInflater)

        binding.recylerViewFakeCrash.adapter = itemSettingsAdapter

        binding.customSwitch.setSwitch(settingsDataManager.isFakeCrashMessageEnabled())

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()

        // Switch changes made by the user and the view model's isChecked value both pass through
        // updateUI, so either one can start the permission request.
        binding.customSwitch.onStateChange(this::updateUI)

        binding.btnSave.setOnClickListener {
            viewModel.save(SettingsEnum.FAKE_ERROR_MESSAGE, false)
            // The switch state is stored only after the view model has saved the chosen item, and
            // the logged value is the selection read back afterwards.
            settingsDataManager.setFakeCrashMessageEnabled(binding.customSwitch.getSwitch())
            AnalyticsTracker.getInstance(requireContext()).logEvent("fake_crash_message", "activated", settingsDataManager.getSelectedFakeCrashMessage())
            FragmentUtils.navigateBack(this)
        }

        binding.customToolbarFakeMessage.imgBackButtonClick {
            FragmentUtils.navigateBack(this)
        }
    }

    private fun setupObservers() {
        viewModel.getState().observe(viewLifecycleOwner) { list ->
            itemSettingsAdapter.updateList(list)
        }

        viewModel.isChecked().observe(viewLifecycleOwner){ check -> updateUI(check)}
    }

    /**
     * On true, the panel stays hidden until the permission callback runs; on false, the panel is
     * hidden and the state is stored without waiting for save.
     */
    private fun updateUI(isChecked: Boolean) {
        if (isChecked) {
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            hide()
            AnalyticsTracker.getInstance(requireContext()).logEvent("fake_crash_message", "deactivated", "")
            // Reads the switch instead of writing false, so the stored flag matches whatever the
            // switch currently shows.
            settingsDataManager.setFakeCrashMessageEnabled(binding.customSwitch.getSwitch())
        }
    }

    fun hide(){
        binding.view.hide()
        binding.recylerViewFakeCrash.hide()
        binding.btnSave.hide()
    }


    fun show() {
        binding.view.show()
        binding.recylerViewFakeCrash.show()
        binding.btnSave.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root

    }
}
