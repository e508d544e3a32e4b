/*
 * Shows the unlock-animation settings screen: a switch that shows or hides a selectable list and a
 * Save button. The binding is inflated in onCreate, before any view exists, and onCreateView only
 * returns its root, so the binding and view model must be ready first. List taps go to
 * SelectedItemViewModel, whose state feeds the adapter. Turning the switch off is stored at once,
 * while the chosen item and an on switch are stored only on Save.
 */
package com.torlelix.applocker.presentation.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torlelix.applocker.databinding.FragmentUnlockAnimationBinding
import com.torlelix.applocker.presentation.settings.adapter.ItemSettingsAdapter
import com.torlelix.applocker.presentation.settings.model.StateSettingsModel
import com.torlelix.applocker.presentation.settings.viewmodel.SelectedItemViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.com.sytavex.common.extension.goBack
import preferences.SettingsDataManager

@AndroidEntryPoint
class UnlockAnimationFragment : Fragment() {

    private lateinit var binding: FragmentUnlockAnimationBinding

    @Inject lateinit var settingsDataManager: SettingsDataManager


    /**
     * The click lambda reads viewModel only when a tap happens, which is after onCreate has
     * assigned it.
     */
    private val itemSettingsAdapter: ItemSettingsAdapter = ItemSettingsAdapter { _, position ->
        viewModel.setItem(position, StateSettingsModel.SettingsEnum.UNLOCK_ANIMATION)
    }
    private lateinit var viewModel: SelectedItemViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentUnlockAnimationBinding.inflate(layoutInflater)
        binding.run {
            recylerViewUnlock.adapter = itemSettingsAdapter
            customSwitch.switch = settingsDataManager.getSwitchState()
        }

        viewModel = ViewModelProvider(this)[SelectedItemViewModel::class.java].apply {
            initList(StateSettingsModel.SettingsEnum.UNLOCK_ANIMATION)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setupObservers()

        binding.customSwitch.onStateChange { isChecked ->
            updateUI(isChecked)

        }
        // Applies the visibility for the stored switch value directly, without waiting for a
        // switch change.
        val isSwitchChecked = settingsDataManager.getSwitchState()
        if (isSwitchChecked) {
            show()
        } else if (!isSwitchChecked) {
            hide()
        }

        binding.btnSave.setOnClickListener {

            // Saves with isPremium false, then stores the switch and leaves; tapping an item alone
            // does not store the choice.
            viewModel.save(StateSettingsModel.SettingsEnum.UNLOCK_ANIMATION, isPremium = false)
            settingsDataManager.setSwitchState(binding.customSwitch.switch)


            goBack()

        }

        binding.customToolbarUnlock.imgBackButtonClick {
            goBack()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ConstraintLayout {

        return binding.root
    }

    private fun setupObservers() {
        viewModel.state.observe(viewLifecycleOwner) {
            itemSettingsAdapter.updateList(it)
        }

        // Both this observer and the switch listener go through updateUI, so either one can hide
        // the list and store the off state.
        viewModel.isChecked().observe(viewLifecycleOwner) { isChecked ->
            updateUI(isChecked)

        }

    }


    private fun updateUI(isChecked: Boolean) {
        if (isChecked) {
            show()
        } else {
            hide()
            // Only the off state is written here, so switching off needs no Save, while switching
            // on still does.
            settingsDataManager.setSwitchState(binding.customSwitch.switch)


        }


    }

    fun hide() {
        binding.view.visibility = View.GONE
        binding.recylerViewUnlock.visibility = View.GONE
        binding.btnSave.visibility = View.GONE
    }

    fun show() {
        binding.view.visibility = View.VISIBLE
        binding.recylerViewUnlock.visibility = View.VISIBLE
        binding.btnSave.visibility = View.VISIBLE
    }

}
