/*
 * Runs the settings screen for the app-icon option: a switch, plus a divider, a list and a save
 * button that are shown only while the option is active. The binding and the view model are both
 * built in onCreate, and onCreateView returns that prebuilt root. The stored flag and the switch
 * listener both drive setAppIconSectionVisible, while the view model's state feeds back into the
 * switch. The save button calls the view model's toggle, and any AppStateHolder.appState emission
 * makes the adapter restore its last selected index.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.SettingsLayoutBinding
import com.torlelix.applocker.core.presentation.view.CustomToolbar
import com.torlelix.applocker.features.settings.data.model.StateSettingsModel
import com.torlelix.applocker.features.settings.presentation.view.CustomSettingSwitch
import dagger.hilt.android.AndroidEntryPoint
import dialogs.AlertTypeDialogBinding
import handlers.ItemClickHandler
import holders.AppStateHolder
import javax.inject.Inject
import managers.SettingsDataManager
import viewmodels.SettingsViewModel

@AndroidEntryPoint
class FakeAppIconFragment : Fragment() {
    /**
     * Built when the fragment is constructed, with a click handler that receives this fragment.
     * onCreate attaches this same adapter to the list.
     */
    val adapter = AnimationListAdapter(ItemClickHandler(this))
    lateinit var viewModel: SettingsViewModel

    @Inject
    lateinit var settingsDataManager: SettingsDataManager
    lateinit var iconHelper: AlertTypeDialogBinding
    lateinit var binding: SettingsLayoutBinding


    /**
     * Shows or hides all three option views together. The hide branch also writes FAKE_APP_ICON as
     * true through the view model and passes the switch's inner view to settingsDataManager under
     * the key as it stands. It reads binding and viewModel, so it must not run before both are
     * assigned.
     */
    fun setAppIconSectionVisible(isVisible: Boolean) {
        with(binding) {
            if (isVisible) {
                viewDivider.visibility = View.VISIBLE
                recyclerView.visibility = View.VISIBLE
                btnSave.visibility = View.VISIBLE
            } else {
                viewDivider.visibility = View.GONE
                recyclerView.visibility = View.GONE
                btnSave.visibility = View.GONE
                viewModel.updateSetting(StateSettingsModel.SettingsEnum.FAKE_APP_ICON, true)
                settingsDataManager.bindSwitch(
                    binding.settingSwitch.getSwitch(),
                    "IS_APP_ICON_WILL_HIDDEN_ACTIVE_1"
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and look up every required child view
        binding = run {
            // Inflated without a parent. Each lookup below first stores its id in missingId, so
            // the throw names whichever view is absent. For example, a missing toolbar leaves the
            // toolbar's id in the message.
            val rootView = layoutInflater.inflate(2131558547, null, false)
            var missingId = 2131362079
            val btnSave = ViewBindings.findChildViewById<AppCompatButton>(rootView, missingId)
            if (btnSave != null) {
                missingId = 2131362224
                if (ViewBindings.findChildViewById<TextView>(rootView, missingId) != null) {
                    missingId = 2131362232
                    val settingSwitch = ViewBindings.findChildViewById<CustomSettingSwitch>(rootView, missingId)
                    if (settingSwitch != null) {
                        missingId = 2131362236
                        val toolbar = ViewBindings.findChildViewById<CustomToolbar>(rootView, missingId)
                        if (toolbar != null) {
                            missingId = 2131363219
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
                                        0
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
        binding.recyclerView.adapter = adapter
        binding.settingSwitch.setSwitch(settingsDataManager.isAppIconHidden())
        // Assigned before the setAppIconSectionVisible call at the end of onCreate, because that
        // call's hide branch uses this view model.
        viewModel =
            ViewModelProvider(this)[SettingsViewModel::class].apply {
                loadSetting(
                    StateSettingsModel.SettingsEnum.FAKE_APP_ICON
                )
            }
        iconHelper = AlertTypeDialogBinding(requireContext())
        setAppIconSectionVisible(settingsDataManager.isAppIconHidden())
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


        // Each switch change shows or hides the options at once, and turning it off also runs the
        // hide branch's store calls.
        binding.settingSwitch.listener = { isChecked ->
            setAppIconSectionVisible(isChecked)
        }

        // Tied to viewLifecycleOwner, so this observer is removed when the view is destroyed even
        // though binding lives as long as the fragment.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { isActive ->
            binding.settingSwitch.setSwitch(isActive)
        }

        binding.btnSave.setOnClickListener {
            viewModel.toggleFakeIconState()
        }

        binding.toolbar.setImgBackClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // The emitted value is ignored: any emission only makes the adapter reselect its last used
        // index.
        AppStateHolder.appState.observe(viewLifecycleOwner) {
            adapter.setLastUsedSelectedIndex()
        }
    }
}
