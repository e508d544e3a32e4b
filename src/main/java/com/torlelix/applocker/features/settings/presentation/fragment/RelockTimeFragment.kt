/*
 * Runs the settings screen for relock time, built from the same switch, divider, list and save
 * button layout. Views are looked up in onCreateView. Everything else, including the view model
 * and a list adapter with a LinearLayoutManager, is set up in onViewCreated. Option visibility
 * comes from three sources: the stored relock flag at setup, the view model's stateLiveData, and
 * AlertEnabledHolder.alertEnabled. While alerts are enabled, that last source hides the options
 * and empties the list. The save button calls toggleRelockTimeState.
 */
package com.torlelix.applocker.features.settings.presentation.fragment

import adapters.AnimationListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.SettingsLayoutBinding
import com.torlelix.applocker.core.presentation.view.CustomToolbar
import com.torlelix.applocker.features.settings.data.model.StateSettingsModel
import com.torlelix.applocker.features.settings.presentation.view.CustomSettingSwitch
import dagger.hilt.android.AndroidEntryPoint
import handlers.ItemSelectListener
import holders.AlertEnabledHolder
import javax.inject.Inject
import managers.SettingsDataManager
import viewmodels.SettingsViewModel

@AndroidEntryPoint
class RelockTimeFragment : Fragment() {
    /**
     * Assigned in onViewCreated, so each new view gets a fresh adapter.
     */
    lateinit var itemSettingsAdapter: AnimationListAdapter
    lateinit var viewModel: SettingsViewModel
    lateinit var binding: SettingsLayoutBinding

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    /**
     * Hides all three option views together, and showSettingViews is its exact inverse. Both read
     * binding, so neither may run before onCreateView has assigned it.
     */
    fun hideSettingViews() {
        binding.viewDivider.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.btnSave.visibility = View.GONE
    }

    fun showSettingViews() {
        binding.viewDivider.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        binding.btnSave.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout and look up every required child view
        val binding = run {
            // Each lookup stores its id in missingId before trying, so the throw names the first
            // view that is absent. For example, a missing switch leaves the switch's id for the
            // message.
            val rootView = layoutInflater.inflate(2131558561, null, false)
            var missingId = 2131362079
            val btnSave = ViewBindings.findChildViewById<AppCompatButton>(rootView, missingId)
            if (btnSave != null) {
                missingId = 2131362224
                if (ViewBindings.findChildViewById<TextView>(rootView, missingId) != null) {
                    missingId = 2131362232
                    val settingSwitch = ViewBindings.findChildViewById<CustomSettingSwitch>(rootView, missingId)
                    if (settingSwitch != null) {
                        missingId = 2131362238
                        val toolbar = ViewBindings.findChildViewById<CustomToolbar>(rootView, missingId)
                        if (toolbar != null) {
                            missingId = 2131363221
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, missingId)
                            if (recyclerView != null) {
                                missingId = 2131363635
                                val viewDivider = ViewBindings.findChildViewById<View>(rootView, missingId)
                                if (viewDivider != null) {
                                    return@run SettingsLayoutBinding(
                                        rootView as ConstraintLayout,
                                        btnSave,
                                        settingSwitch,
                                        toolbar,
                                        recyclerView,
                                        viewDivider,
                                        2
                                    )
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
            )
        }
        // The local val shadows the field, so this copy is what lets hideSettingViews,
        // showSettingViews and the listeners reach the views.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so a recreated view receives the same SettingsViewModel
        // instance.
        viewModel = ViewModelProvider(this)[SettingsViewModel::class]

        binding.apply {
            settingSwitch.setSwitch(settingsDataManager.isRelockEnabled())
        }

        viewModel.loadSetting(StateSettingsModel.SettingsEnum.RELOCK_TIME)

        // Created with a null click handler. Item picks are reported through the
        // itemSelectListener assigned below.
        itemSettingsAdapter = AnimationListAdapter(null)

        binding.recyclerView.apply {
            val linearLayoutManager = LinearLayoutManager(this@RelockTimeFragment.context)
            layoutManager = linearLayoutManager
            adapter = itemSettingsAdapter
        }

        itemSettingsAdapter.itemSelectListener = ItemSelectListener(this)



        viewModel.stateLiveData.observe(viewLifecycleOwner) { isCheckEnabled ->
            if (isCheckEnabled.not()) {
                binding.apply {
                    hideSettingViews()
                }
            } else {
                binding.apply {
                    showSettingViews()
                }
            }
        }

        // An enabled alert wins: the options hide and the list is set to an empty list. When
        // alerts turn off, options and data return only if relock is stored as enabled; otherwise
        // nothing changes.
        AlertEnabledHolder.alertEnabled.observe(viewLifecycleOwner) { isAlertEnabled ->
            if (isAlertEnabled) {
                hideSettingViews()
                itemSettingsAdapter.dataSet = listOf()
            } else {
                val isServiceEnabled = settingsDataManager.isRelockEnabled()
                if (isServiceEnabled) {
                    showSettingViews()
                    itemSettingsAdapter.setData()
                }
            }
        }

        // LiveData delivers to the observers above only after the view lifecycle reaches STARTED,
        // which happens after onViewCreated returns. This direct check therefore sets the first
        // visibility, and later emissions may override it.
        val isServiceEnabled = settingsDataManager.isRelockEnabled()

        if (isServiceEnabled) {
            showSettingViews()
        } else {
            hideSettingViews()
        }

        binding.apply {
            btnSave.setOnClickListener {
                viewModel.toggleRelockTimeState()
            }
            toolbar.setImgBackClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
