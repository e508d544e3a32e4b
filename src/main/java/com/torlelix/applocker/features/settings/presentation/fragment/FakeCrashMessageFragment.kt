/*
 * Runs the settings screen for the fake error message option, using the same switch, divider, list
 * and save button layout. Turning the switch on first requests image read permission through
 * permissionLauncher. A granted result reveals the options, and a denial turns the switch back
 * off. The view model is created in onCreate before the views and loads FAKE_ERROR_MESSAGE. Its
 * stateLiveData decides option visibility, while both of its LiveData streams keep the switch in
 * step. The save button calls toggleFakeMessageState, and the back icon defers to the activity's
 * back dispatcher.
 */
package com.torlelix.applocker.features.settings.presentation.fragment

import adapters.AnimationListAdapter
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import extensions.gone
import handlers.AdapterClickHandler
import javax.inject.Inject
import managers.SettingsDataManager
import viewmodels.SettingsViewModel

@AndroidEntryPoint
class FakeCrashMessageFragment : Fragment() {
    /**
     * Built at construction with an AdapterClickHandler that receives this fragment, then attached
     * to the list in onCreate.
     */
    val adapter = AnimationListAdapter(AdapterClickHandler(this))

    /**
     * Registered in a field initializer, so it runs during construction. The Activity Result API
     * throws if registration happens after the fragment has started. The callback reads binding,
     * which only exists once onCreate has run; launches come from the switch listener set in
     * onViewCreated.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                binding.viewDivider.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                binding.btnSave.visibility = View.VISIBLE
            } else {
                // On denial the switch is forced off, and the option views are left untouched.
                binding.settingSwitch.setSwitch(false)
            }
        }

    lateinit var binding: SettingsLayoutBinding

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so loadSetting is called once per fragment instance rather than on
        // every view recreation.
        viewModel = ViewModelProvider(this)[SettingsViewModel::class].apply {
            loadSetting(
                StateSettingsModel.SettingsEnum.FAKE_ERROR_MESSAGE
            )
        }

        // Inflate the layout and look up every required child view
        binding = run {
            // Inflated without a parent and reused as the fragment's view. Each lookup stores its
            // id in missingId before trying, so a failure reports that view. For example, a
            // missing list leaves the list's id for the message.
            val rootView = layoutInflater.inflate(2131558548, null, false)
            var missingId = 2131362079
            val btnSave = ViewBindings.findChildViewById<AppCompatButton>(rootView, missingId)
            if (btnSave != null) {
                missingId = 2131362224
                if (ViewBindings.findChildViewById<TextView>(rootView, missingId) != null) {
                    missingId = 2131362232
                    val settingSwitch = ViewBindings.findChildViewById<CustomSettingSwitch>(rootView, missingId)
                    if (settingSwitch != null) {
                        missingId = 2131362237
                        val toolbar = ViewBindings.findChildViewById<CustomToolbar>(rootView, missingId)
                        if (toolbar != null) {
                            missingId = 2131363218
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
                                        1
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
        }.apply {
            recyclerView.adapter = adapter
            // The switch starts from the stored flag before any LiveData value reaches the
            // observers.
            settingSwitch.setSwitch(settingsDataManager.isFakeMessageEnabled())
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




        // This stream controls both the switch and visibility: false hides the three option views
        // through gone(), and true shows them again.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { isActive ->
            binding.settingSwitch.setSwitch(isActive)
            if (isActive.not()) {
                binding.viewDivider.gone()
                binding.recyclerView.gone()
                binding.btnSave.gone()
            } else {
                binding.viewDivider.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                binding.btnSave.visibility = View.VISIBLE
            }
        }

        // messageLiveData only updates the switch and leaves option visibility unchanged.
        viewModel.messageLiveData.observe(viewLifecycleOwner) { isActive ->
            binding.settingSwitch.setSwitch(isActive)
        }

        // Delegates to the companion function, which needs this fragment to reach its launcher,
        // binding and settingsDataManager.
        binding.settingSwitch.listener = { isChecked ->
            onFakeMessageSwitchChanged(this, isChecked)
        }

        binding.btnSave.setOnClickListener {
            viewModel.toggleFakeMessageState()
        }

        binding.toolbar.setImgBackClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    companion object {
        // Turning the switch on asks for image access; turning it off hides the options and stores the state
        @JvmStatic
        fun onFakeMessageSwitchChanged(fragment: FakeCrashMessageFragment, isChecked: Boolean) {
            if (isChecked) {
                // TIRAMISU is API 33, where READ_MEDIA_IMAGES replaced READ_EXTERNAL_STORAGE for
                // image access. The requested permission therefore follows the running OS version,
                // and the grant or denial arrives in permissionLauncher's callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fragment.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    fragment.permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            } else {
                // Switching off needs no permission, so the options are hidden at once. The
                // switch's inner view is then passed to settingsDataManager under the key as it
                // stands.
                fragment.binding.apply {
                    viewDivider.gone()
                    recyclerView.gone()
                    btnSave.gone()
                    fragment.settingsDataManager.bindSwitch(
                        settingSwitch.getSwitch(),
                        "IS_FAKE_MESSAGE_ACTIVE_1"
                    )
                }
            }
        }
    }
}
