/*
 * Shows the relock time settings screen: a switch, a list of relock intervals and a save button.
 * The switch and the panel's first visibility come from a snapshot of stored settings built by
 * SettingsDetailDataClassGenerate. The view model supplies the option list and records the
 * selected position. Later switch changes arrive through AppEvents rather than from the switch
 * itself, and switching off hides the panel and stores the flag at once. Save stores the chosen
 * interval through the view model, stores the switch state and returns to the previous screen.
 */
package com.torlelix.applocker.presentation.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlelix.applocker.common.AnalyticsTracker
import com.torlelix.applocker.data.local.SettingsDetailDataClass
import com.torlelix.applocker.data.local.SettingsDetailDataClassGenerate
import com.torlelix.applocker.databinding.FragmentRelockTimeBinding
import com.torlelix.applocker.presentation.settings.adapter.ItemSettingsAdapter
import com.torlelix.applocker.presentation.settings.model.StateSettingsModel.SettingsEnum
import com.torlelix.applocker.presentation.settings.viewmodel.SelectedItemViewModel
import com.torlelix.applocker.presentation.view.AppEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import settings.SettingsDataManager
import utils.FragmentUtils

@AndroidEntryPoint
class RelockTimeFragment : Fragment() {
    private lateinit var binding: FragmentRelockTimeBinding
    private lateinit var mViewModel: SelectedItemViewModel
    private lateinit var settingsDataClass: SettingsDetailDataClass
    private lateinit var itemSettingsAdapter: ItemSettingsAdapter
    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRelockTimeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The snapshot is taken once per view creation, so later changes to stored settings are
        // not reflected in it.
        settingsDataClass =
            SettingsDetailDataClassGenerate.generateSettingsDetailDataClass(settingsDataManager)
        mViewModel = ViewModelProvider(this)[SelectedItemViewModel::class.java]
        binding.customSwitch.setSwitch(settingsDataClass.reLockTimer.isRelockTimer)

        mViewModel.initList(SettingsEnum.RELOCK_TIME)

        // A new adapter is made for each view, and its click handler is attached below with
        // setOnItemSelected instead of through the constructor.
        itemSettingsAdapter = ItemSettingsAdapter()

        binding.recylerViewRelockTime.layoutManager = LinearLayoutManager(context)
        binding.recylerViewRelockTime.adapter = itemSettingsAdapter

        // The adapter reports the tapped position, and the view model turns it into the selected
        // relock item.
        itemSettingsAdapter.setOnItemSelected { _, position ->
            mViewModel.setItem(position, SettingsEnum.RELOCK_TIME)
        }

        // Each list the view model emits replaces the adapter's contents.
        mViewModel.getState().observe(viewLifecycleOwner) { list ->
            itemSettingsAdapter.updateList(list)
        }

        // Follows the relock switch: shows the options when on, stores the switch state when off
        AppEvents.getSwitchState().observe(viewLifecycleOwner) { relock ->
            if (relock == true) {
                show()
            } else if (relock == false) {
                // Reached only for an explicit false; a null switch state fails both comparisons
                // and leaves the screen unchanged.
                AnalyticsTracker.getInstance(requireContext()).logEvent("relock_time", "deactivated", "")
                hide()
                settingsDataManager.setRelockTimerEnabled(binding.customSwitch.getSwitch())
            }
        }

        // Sets the first visibility of the panel from the stored flag, whether or not AppEvents
        // has delivered a value yet.
        if (settingsDataClass.reLockTimer.isRelockTimer) {
            show()
        } else if (!settingsDataClass.reLockTimer.isRelockTimer) {
            hide()
        }

        binding.btnSave.setOnClickListener {
            // The logged relock time is read from SettingsDataManager before the view model's save
            // runs.
            AnalyticsTracker.getInstance(requireContext()).logEvent("relock_time", "activated", settingsDataManager.getSelectedRelockTime())
            mViewModel.save(SettingsEnum.RELOCK_TIME, false)
            settingsDataManager.setRelockTimerEnabled(binding.customSwitch.getSwitch())
            FragmentUtils.navigateBack(this)
        }

        binding.customToolbarRelock.imgBackButtonClick {
            FragmentUtils.navigateBack(this)
        }
    }

    /**
     * GONE makes the hidden views take no space in the layout; show makes all three visible again.
     */
    fun hide() {
        binding.view.visibility = View.GONE
        binding.recylerViewRelockTime.visibility = View.GONE
        binding.btnSave.visibility = View.GONE
    }

    fun show() {
        binding.view.visibility = View.VISIBLE
        binding.recylerViewRelockTime.visibility = View.VISIBLE
        binding.btnSave.visibility = View.VISIBLE
    }

}
