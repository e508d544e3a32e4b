/*
 * Shows the fake crash message options as a selectable list with an on/off control, saves the
 * on/off state in SettingsDataManager, and asks for image-read permission before turning it on.
 * onCreate gets the view model, asks it for the FAKE_ERROR_MESSAGE options and builds the whole
 * binding, so onCreateView only returns a root that already exists. onViewCreated connects the
 * adapter to the view model's items flow, sets the toolbar and button handlers and loads a native
 * ad. Permission results come back through permissionLauncher, which either confirms the control
 * or goes through updateFakeMessageState(false) to hide the option views and save the state.
 */
package com.jallania.applockpro.features.settings.presentation.fragment

import androidx.viewbinding.ViewBindings

import app.soundlist.SettingsAdapter
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.jallania.applockpro.core.presentation.view.CustomToolbar
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SettingsItemBinding
import extensions.hide
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.settings.listeners.FakeCrashCollector
import app.settings.listeners.FakeCrashMessageCollector
import app.settings.listeners.FakeMessageClickListener
import app.settings.listeners.SettingsCallback
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.premium.PremiumManager
import app.viewmodel.SettingsViewModel

/**
 * Settings screen for the fake crash message. The binding is built once in onCreate, so it exists
 * before any view callback runs.
 */
@AndroidEntryPoint
class FakeCrashMessageFragment : Hilt_FakeCrashMessageFragment() {

    /**
     * Null until onViewCreated creates it; the list and the items collector get it at that point.
     */
    var adapter: SettingsAdapter? = null
    /**
     * Assigned at the end of onCreate, only after every required child view was found; as a
     * lateinit, any earlier read throws.
     */
    lateinit var binding: SettingsItemBinding
    lateinit var viewModel: SettingsViewModel

    /**
     * Hilt injects these fields when the fragment attaches, which is before onCreate reads
     * settingsDataManager.
     */
    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var adsHolder: AdsHolder

    /**
     * Registered while the fragment is constructed, which the Activity Result API requires. A
     * grant turns the control on; a denial hides the option views and saves through
     * updateFakeMessageState(false), then turns the control off.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) binding.actionButton.switch = true
            else {
                updateFakeMessageState(false)
                binding.actionButton.switch = false
            }
        }

    /**
     * Turning on changes neither views nor storage here; it only starts the permission request,
     * and permissionLauncher applies the answer. Turning off hides the description, list and add
     * button and saves the control's current value as isFakeMessageActive.
     */
    fun updateFakeMessageState(isChecked: Boolean) {
        if (isChecked) {
            // From Android 13 (API 33), image reads use the per-media READ_MEDIA_IMAGES
            // permission; older versions ask for READ_EXTERNAL_STORAGE instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)

            } else
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)

        } else {
            binding.run {
                descriptionView.hide()
                recyclerView.hide()
                addButton.hide()
                settingsDataManager.isFakeMessageActive = actionButton.switch
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(this) {
            // Uses the fragment's own store, so the view model lasts as long as this fragment and
            // is kept across configuration changes.
            val viewModelProvider = ViewModelProvider(
                store = viewModelStore,
                factory = defaultViewModelProviderFactory,
                defaultCreationExtras = defaultViewModelCreationExtras
            )

            val viewmodels = viewModelProvider[SettingsViewModel::class]

            // Selects which option set the view model exposes; this screen always asks for
            // FAKE_ERROR_MESSAGE.
            viewmodels.showSettingOptions(StateSettingsModel.SettingsEnum.FAKE_ERROR_MESSAGE)
            this@FakeCrashMessageFragment.viewModel = viewmodels
        }
        // Inflated with no parent and attachToRoot false; the detached root is handed to the
        // fragment later by onCreateView.
        val view = layoutInflater.inflate(2131558770, null, false)
        // Fails the same way a view binding does when a required child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // A missing ID throws through missingView, while a view of the wrong type fails the
        // nullable cast with ClassCastException instead.
        val frameLayout = ViewBindings.findChildViewById<View>(view, 2131362031) as FrameLayout? ?: missingView(2131362031)
        val actionButton = ViewBindings.findChildViewById<View>(view, 2131362196) as AppCompatButton? ?: missingView(2131362196)
        val settingSwitch = ViewBindings.findChildViewById<View>(view, 2131362390) as CustomSettingSwitch? ?: missingView(2131362390)
        val toolbar = ViewBindings.findChildViewById<View>(view, 2131362398) as CustomToolbar? ?: missingView(2131362398)
        val listView = ViewBindings.findChildViewById<View>(view, 2131363748) as RecyclerView? ?: missingView(2131363748)
        ViewBindings.findChildViewById<View>(view, 2131364031) as TextView? ?: missingView(2131364031)
        val separatorView = ViewBindings.findChildViewById<View>(view, 2131364322) ?: missingView(2131364322)
        // The last argument is passed through unchanged; RelockTimeFragment passes 2 to the same
        // constructor.
        val binding = SettingsItemBinding(
            view as ConstraintLayout,
            frameLayout,
            actionButton,
            settingSwitch,
            toolbar,
            listView,
            separatorView,
            1
        )
        // The control starts from the stored flag, so reopening the screen shows the last saved
        // on/off state.
        settingSwitch.switch = settingsDataManager.isFakeMessageActive
        this.binding = binding
    }

    /**
     * Needs onCreate to have run first, since binding is assigned there.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tapped close type becomes the selection that Save stores.
        adapter = SettingsAdapter(listener = { _, position -> viewModel.selectItem(position) }, premiumManager)
        binding.recyclerView.apply {
            adapter = this@FakeCrashMessageFragment.adapter
        }
        // Runs on every view creation, so coming back from the back stack loads the ad again.
        adsHolder.loadNativeAds(binding.listLayout, NativeAdsType.MEDIUM)
        viewModel.run {
            // The option list feeds the adapter while STARTED; the checked flag is collected too.
            viewLifecycleOwner.lifecycleScope.launch {
                items.collectWithLifecycle(
                    lifecycleOwner = this@FakeCrashMessageFragment,
                    state = Lifecycle.State.STARTED,
                    collector = FakeCrashCollector(adapter)
                )
            }

            viewLifecycleOwner.lifecycleScope.launch {
                FakeCrashMessageCollector(this@run, this@FakeCrashMessageFragment)()
            }
        }

        binding.run {
            // Changes to the control go to SettingsCallback with selector 0; the add button and
            // the toolbar back arrow share FakeMessageClickListener, told apart by 0 and 1.
            actionButton.changeListener =
                SettingsCallback(this@FakeCrashMessageFragment, 0)::invoke
            addButton.setOnClickListener(
                FakeMessageClickListener(this@FakeCrashMessageFragment, 0)
            )
            toolbar.setImgBackClickListener(
                FakeMessageClickListener(this@FakeCrashMessageFragment, 1)
            )
        }


        // Logged on each view creation, so a return from the back stack counts as another visit.
        analyticsFacade.visitScreen("Fake Crash Message Settings Screen")
    }
}
