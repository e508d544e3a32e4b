/*
 * Shows the browser settings list and writes toggle changes straight to BrowserSharedManager.
 * onViewCreated builds the item list from the provider, attaches the adapter, then registers the
 * click and switch handler. setupAdapter must run before checkSwitchStatus because the handler is
 * set on the adapter that setupAdapter creates. The back image and the system back button both
 * route to the shared BrowserViewModel. Choosing the search-engine row opens
 * SelectSearchEngineDialogFragment, whose result is saved before the list is rebuilt.
 */
package tr.com.sytavex.grooz.browser.features.settings.presentation.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.grooz.browser.core.data.source.local.database.BrowserSharedManager
import tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserViewModel
import tr.com.sytavex.grooz.browser.databinding.FragmentSettingsBinding
import tr.com.sytavex.grooz.browser.features.home.presentation.activity.BrowserMainActivity
import tr.com.sytavex.grooz.browser.features.settings.data.SearchEngineEnum
import tr.com.sytavex.grooz.browser.features.settings.data.SettingsEnum
import tr.com.sytavex.grooz.browser.features.settings.data.SettingsItem
import tr.com.sytavex.grooz.browser.features.settings.data.SettingsItemDataProvider
import tr.com.sytavex.grooz.browser.features.settings.presentation.adapter.SettingsItemsAdapter

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    private lateinit var settingsItemsAdapter: SettingsItemsAdapter
    private lateinit var binding: FragmentSettingsBinding
    private lateinit var settingsList: List<SettingsItem>
    /**
     * Scoped to the activity, so the navigation call reaches the same ViewModel instance the
     * hosting activity holds.
     */
    private val browserViewModel: BrowserViewModel by activityViewModels()

    @Inject
    lateinit var browserSharedManager: BrowserSharedManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsFacade.visitScreen("Browser Settings Screen")
        (requireActivity() as? BrowserMainActivity)?.binding?.constraintBottom?.gone()
        // Read on each view creation, so the items reflect the preferences stored at that moment.
        settingsList = SettingsItemDataProvider(
            requireContext(), browserSharedManager
        ).getSettingsItemList()
        setupAdapter()
        checkSwitchStatus()
        binding.imgBack.setOnClickListener {
            browserViewModel.goBackBrowserHomeFragment()
        }
        // Bound to viewLifecycleOwner, so it is removed when the view is destroyed. Because it is
        // enabled from the start, system back goes to the browser home screen instead of the
        // default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    browserViewModel.goBackBrowserHomeFragment()
                }
            }
        )
    }

    private fun checkSwitchStatus() {
        // isChecked carries the switch state for the three clear toggles; for the SEARCH_ENGINE
        // row it is ignored and the dialog opens.
        settingsItemsAdapter.setOnClickAndSwitch { item, isChecked ->
            when (item.enum) {
                SettingsEnum.IS_CLEAR_COOKIES -> browserSharedManager.setClearCookies(isChecked)
                SettingsEnum.IS_CLEAR_HISTORY -> browserSharedManager.setClearHistory(isChecked)
                SettingsEnum.IS_CLEAR_CACHE -> browserSharedManager.setClearCache(isChecked)
                SettingsEnum.SEARCH_ENGINE -> showPopUpMenu()
            }
        }
    }

    private fun setupAdapter() {
        settingsItemsAdapter = SettingsItemsAdapter()
        binding.recyclerSettingsItem.adapter = settingsItemsAdapter
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerSettingsItem.layoutManager = layoutManager
        binding.recyclerSettingsItem.setHasFixedSize(true)
        binding.recyclerSettingsItem.parent.requestLayout()
        settingsItemsAdapter.submitList(settingsList)
    }

    private fun showPopUpMenu() {
        // A new dialog is built on every call, seeded with the currently stored engine string.
        val dialog: Dialog =
            SelectSearchEngineDialogFragment(
                requireContext(),
                browserSharedManager.getSearchEngine()
            ) { searchEngineEnum -> onSearchEngineSelected(searchEngineEnum) }
        // The dialog was just created, so isShowing is false here and show always runs.
        if (dialog.isShowing.not()) dialog.show()
    }

    fun onSearchEngineSelected(searchEngineEnum: SearchEngineEnum) {
        // Stores the enum's value string, which the dialog later matches in
        // getSharedSearchEngineId to preselect the button.
        browserSharedManager.setSearchEngine(searchEngineEnum.value)
        // Rebuilds the list from the provider after the save, so the search-engine row picks up
        // the newly stored value.
        settingsItemsAdapter.submitList(
            SettingsItemDataProvider(
                requireContext(), browserSharedManager
            ).getSettingsItemList()
        )
    }
}
