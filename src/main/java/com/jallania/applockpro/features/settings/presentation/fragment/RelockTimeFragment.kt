/*
 * Relock timer screen with a control bound to isRealockTimer and a list of time options that is
 * visible only while the timer is on. Here the binding is built in onCreateView and the view model
 * is fetched in onViewCreated, so both exist only once a view has been created. onViewCreated asks
 * the view model for the RELOCK_TIME options, collects its items into the adapter while the view
 * is started, and observes LockTimerState.screenData. An item tap selects that position in the
 * view model and reveals the list views. showRelockViews and hideRelockViews always switch the
 * same three views together.
 */
package com.jallania.applockpro.features.settings.presentation.fragment

import androidx.viewbinding.ViewBindings

import app.soundlist.SettingsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appsettings.LockTimerState
import com.jallania.applockpro.core.presentation.view.CustomToolbar
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SettingsItemBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.settings.listeners.RelockTimeClickListener
import app.settings.listeners.RelockTimeObserver
import app.settings.listeners.SettingsCallback
import app.permission.biometric.DelegatingObserver
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.premium.PremiumManager
import app.viewmodel.SettingsViewModel

@AndroidEntryPoint
class RelockTimeFragment : Hilt_RelockTimeFragment() {

    /**
     * Null until onViewCreated; the list and the items collector both receive it there.
     */
    var adapter: SettingsAdapter? = null
    /**
     * Assigned again in every onCreateView, so it points at the children of the current view.
     */
    lateinit var binding: SettingsItemBinding
    lateinit var mViewModel: SettingsViewModel

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var adsHolder: AdsHolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent and attachToRoot false; the fragment attaches the returned root
        // itself.
        val view = layoutInflater.inflate(2131558789, null, false)
        // Fails the same way a view binding does when a required child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // A missing ID throws the NullPointerException from missingView; a view of the wrong type
        // fails the cast with ClassCastException.
        val frameLayout = ViewBindings.findChildViewById<View>(view, 2131362031) as FrameLayout? ?: missingView(2131362031)
        val actionButton = ViewBindings.findChildViewById<View>(view, 2131362196) as AppCompatButton? ?: missingView(2131362196)
        val settingSwitch = ViewBindings.findChildViewById<View>(view, 2131362390) as CustomSettingSwitch? ?: missingView(2131362390)
        // The toolbar and list IDs differ from those the fake crash screen looks up; the other IDs
        // are the same.
        val toolbar = ViewBindings.findChildViewById<View>(view, 2131362399) as CustomToolbar? ?: missingView(2131362399)
        val listView = ViewBindings.findChildViewById<View>(view, 2131363750) as RecyclerView? ?: missingView(2131363750)
        ViewBindings.findChildViewById<View>(view, 2131364031) as TextView? ?: missingView(2131364031)
        val separatorView = ViewBindings.findChildViewById<View>(view, 2131364322) ?: missingView(2131364322)
        val root = view as ConstraintLayout
        // The last argument, 2 here and 1 in the fake crash screen, is passed through unchanged.
        binding = SettingsItemBinding(
            root,
            frameLayout,
            actionButton,
            settingSwitch,
            toolbar,
            listView,
            separatorView,
            2
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adsHolder.loadNativeAds(binding.listLayout, NativeAdsType.MEDIUM)

        // Built from the fragment's own store, which outlives the view, so a recreated view gets
        // the same view model and its current selection.
        val viewModelProvider = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )

        mViewModel = viewModelProvider[SettingsViewModel::class]

        // The control shows the saved flag each time the view is created.
        binding.actionButton.switch = settingsDataManager.isRealockTimer

        mViewModel.showSettingOptions(StateSettingsModel.SettingsEnum.RELOCK_TIME)

        // Created with an empty listener. The listener is set below, once the list is wired.
        adapter = SettingsAdapter(listener = { _, _ -> }, premiumManager)
        // LinearLayoutManager(context) lays the options out vertically.
        val manager = LinearLayoutManager(context)
        binding.recyclerView.run {
            layoutManager = manager
            adapter = this@RelockTimeFragment.adapter
        }
        // Tapping an item picks it (saved by the save button) and shows the relock views.
        adapter?.listener = { _, position ->
            mViewModel.selectItem(position)
            showRelockViews()
        }
        mViewModel.run {
            viewLifecycleOwner.lifecycleScope.launch {
                // Bound to viewLifecycleOwner and active only while STARTED, so the adapter
                // receives items only while this view is at least started.
                items.collectWithLifecycle(
                    lifecycleOwner = viewLifecycleOwner,
                    state = Lifecycle.State.STARTED,
                    collector = RelockTimeObserver(adapter = adapter)
                )
            }
        }
        // Tied to the view lifecycle. The observer is removed when the view is destroyed.
        LockTimerState.screenData.observe(
            viewLifecycleOwner,
            DelegatingObserver(2, SettingsCallback(this, 1))
        )

        // Initial visibility follows the saved flag. When it is off, the description, list and add
        // button stay hidden until showRelockViews runs.
        when {
            settingsDataManager.isRealockTimer -> showRelockViews()
            else -> hideRelockViews()
        }

        binding.run {
            // The add button and the toolbar back arrow share RelockTimeClickListener, told apart
            // by 0 and 1.
            addButton.setOnClickListener(
                RelockTimeClickListener(this@RelockTimeFragment, 0)
            )
            toolbar.setImgBackClickListener(
                RelockTimeClickListener(this@RelockTimeFragment, 1)
            )
        }


        // Logged on each view creation, so a return from the back stack counts as another visit.
        analyticsFacade.visitScreen("Relock Timer Settings Screen")
    }

    /**
     * GONE rather than INVISIBLE, so the hidden views give up their space in the layout.
     */
    fun hideRelockViews() {
        binding.descriptionView.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.addButton.visibility = View.GONE
    }

    fun showRelockViews() {
        binding.descriptionView.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        binding.addButton.visibility = View.VISIBLE
    }
}
