/*
 * Builds the main tabbed screen: a ViewPager2 fed by MainPagerAdapter is tied to the TabLayout
 * through TabLayoutMediator, which names and decorates each tab by position. It also keeps two
 * badges current: a count on tab 3 while push-notification permission is missing, and a badge
 * custom view on tab 1 until tools are opened. It reacts to LiveData from MainActivity, follows a
 * pending intruder-notification route once, and places the intruder card behind the paywall check
 * in runIfPremium. onResume reads selectedTab to pick the activity's tab style, and resolveTabName
 * maps tab labels to fixed names such as "Premium".
 */
package com.jallania.applockpro.features.main.presentation.fragment

import adapter.MainPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.jallania.applockpro.MainNavigationDirections
import com.jallania.applockpro.R
import com.jallania.applockpro.core.utils.HelperHiddenPictureManager
import com.jallania.applockpro.core.utils.PremiumFeaturesController
import com.jallania.applockpro.databinding.FragmentMainBinding
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import dialogs.PremiumDialogBuilder
import app.garreTia.ObservableFlags
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.main.dispatch.MainTabSelectedListener
import app.dispatch8.BranchingLambda
import appsettings.NotificationFlowChecker as NotificationDialogShowHandler
import paywall.PaywallSource
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.databinding.CustomTabLayoutItemBinding
import tr.com.sytavex.common.extension.Permission
import tr.com.sytavex.common.premium.PremiumManager

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment() {

    lateinit var binding: FragmentMainBinding

    lateinit var mainAdapter: MainPagerAdapter

    lateinit var initialTab: String

    /**
     * Compared with "Premium" in onResume to choose the activity's tab style. It starts empty,
     * which selects the default style.
     */
    var selectedTab = ""

    var beforeSelectedTab = ""

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var notificationDialogShowHandler: NotificationDialogShowHandler

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    /**
     * Assigned only when tools have not been opened, so reading it in any other case throws.
     */
    lateinit var toolsTabView: CustomTabLayoutItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainBinding.inflate(layoutInflater)
        // Runs before onViewCreated attaches the mediator, so getTabAt(3) finds a tab here only if
        // the layout already has one. Otherwise the method returns early, and onResume repeats the
        // call.
        updateNotificationBadge()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the adapter, which was built with the view's lifecycle, so the pager does not
        // keep it after the view is gone.
        binding.pager.adapter = null
    }

    /**
     * Returns without touching the badge when the handler reports the device as not eligible, so a
     * badge shown earlier stays as it was.
     */
    fun updateNotificationBadge() {
        if (!notificationDialogShowHandler.isEligible(requireContext())) {
            return
        }

        val notificationTab =
            binding.tabLayout.getTabAt(3) ?: return
        val badgeDrawable = notificationTab.orCreateBadge
        val permission: Permission = Permission
        val isPermissionGranted = permission.isPushNotificationPermission(requireContext())
        if (isPermissionGranted) {
            with(badgeDrawable) {
                isVisible = false
            }
        } else {
            with(badgeDrawable) {
                isVisible = true
                // Math.max(0, 1) is always 1, so the badge shows a count of one.
                number = Math.max(0, 1)
                backgroundColor = requireContext().getColor(tr.com.sytavex.common.R.color.padlock_primary)
                badgeTextColor = requireContext().getColor(R.color.color_white)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on each resume so the badge follows the current permission state.
        updateNotificationBadge()
        if (selectedTab == "Premium") {
            if (requireActivity() is MainActivity) {
                val activity = requireActivity() as MainActivity
                activity.applyPremiumTabStyle()
            }
        } else {
            if (requireActivity() is MainActivity) {
                val activity = requireActivity() as MainActivity
                activity.applyDefaultTabStyle()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        premiumManager.premiumTab
        // Uses the child fragment manager and the view's lifecycle, so pages belong to this view
        // and are rebuilt with it.
        mainAdapter = MainPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.pager.adapter = mainAdapter
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        binding.pager.offscreenPageLimit = 4
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            val isEnabled = premiumManager.premiumTab
            when (position) {
                MainPagerAdapter.APP_LOCK_INDEX -> {
                    val fragmentName = getString(R.string.tab_applock_title)
                    tab.text = fragmentName
                    tab.setIcon(MainPagerAdapter.TAB_ICONS[MainPagerAdapter.APP_LOCK_INDEX])
                }

                MainPagerAdapter.TOOLS_INDEX -> {
                    val fragmentName = getString(R.string.tab_tools_title)
                    tab.text = fragmentName
                    tab.setIcon(MainPagerAdapter.TAB_ICONS[MainPagerAdapter.TOOLS_INDEX])
                }

                MainPagerAdapter.THEMES_INDEX -> {
                    val fragmentName = getString(R.string.tab_themes_title)
                    tab.text = fragmentName
                    tab.setIcon(MainPagerAdapter.TAB_ICONS[MainPagerAdapter.THEMES_INDEX])
                }

                MainPagerAdapter.PREMIUM_INDEX -> {
                    if (isEnabled) {
                        val fragmentName = getString(R.string.tab_premium_title)
                        tab.text = fragmentName
                        tab.setIcon(MainPagerAdapter.TAB_ICONS[MainPagerAdapter.PREMIUM_INDEX])
                    }
                }

                MainPagerAdapter.NOTIFICATION -> {
                    val fragmentName = getString(R.string.tab_settings_title)
                    tab.text = fragmentName
                    tab.setIcon(MainPagerAdapter.TAB_ICONS[MainPagerAdapter.NOTIFICATION])
                }
            }
        }.attach()

        // toolsTabView is a fragment field that outlives the view, so it is inflated again for
        // each new view and attached to tab 1.
        if (!settingsDataManager.isOpenTools) {
            // Initialize the toolsTabView for this view
            toolsTabView = CustomTabLayoutItemBinding.inflate(layoutInflater)
            toolsTabView.tabBadge.visibility = View.VISIBLE

            // Update the customView of the Tools tab in the TabLayout
            val toolsTabInLayout = binding.tabLayout.getTabAt(1)
            toolsTabInLayout?.customView = toolsTabView.root
        }

        // LiveData delivers its current value on start and again on each change. The badge is
        // therefore recomputed at start and whenever the flag changes, for as long as the view
        // lives.
        ObservableFlags.enabled.observe(viewLifecycleOwner) {
            updateNotificationBadge()
        }

        initialTab = "Applock"

        viewLifecycleOwner.lifecycleScope.launch {
            // A null route means there is no pending notification, and nothing happens.
            val result = HelperHiddenPictureManager.getNotificationRoute()
            if (result == null) return@launch
            findNavController().navigate(
                MainNavigationDirections.actionGlobalIntruderFragment(
                    isFromMainTabs = true,
                    args = result,
                ),
            )

            // Cleared after navigating so the same route is not followed again the next time the
            // view is created.
            HelperHiddenPictureManager.resetNotificationRoute()
        }

        if (requireActivity() is MainActivity) {
            val activity = requireActivity() as MainActivity
            activity.applyDefaultTabStyle()
        }

        binding.tabLayout.addOnTabSelectedListener(MainTabSelectedListener(this))

        // The safe cast yields null for any other host, and then neither activity observer is
        // registered.
        val mainActivity = requireActivity() as? MainActivity

        if (mainActivity != null) {
            mainActivity.navFromPictureEvent.observe(viewLifecycleOwner) { event ->
                if (event != null) {
                    // Any non-null event sends the pager back to the first page.
                    binding.pager.currentItem = 0
                }
            }
            // A picked bottom-sheet item opens its screen (null: handled).
            mainActivity.resultLiveData.observe(viewLifecycleOwner) { BranchingLambda(4, mainActivity, this).invoke(it) }
        }
        trackScreenView("Home Screen")

        binding.card.setOnClickListener {
            val openIntruder = {
                findNavController().navigate(
                    MainNavigationDirections.actionGlobalIntruderFragment(isFromMainTabs = true),
                )
            }
            // The same lambda is passed for both outcomes. The intruder screen opens directly when
            // no paywall is needed, and after the paywall's action otherwise.
            runIfPremium(PaywallSource.INTRUDER, openIntruder, openIntruder)
        }
    }

    fun trackScreenView(name: String) {
        // Maps tab names to analytics screen names. For example, "Premium" becomes "Paywall
        // Screen", while an unlisted name yields null and no event is sent.
        val eventName =
            when (name) {
                "Themes" -> {
                    "Themes Screen"
                }

                "Tools" -> {
                    "Tools Screen"
                }

                "Applock" -> {
                    "Home Screen"
                }

                "Premium" -> {
                    "Paywall Screen"
                }

                "Settings" -> {
                    "Settings Screen"
                }

                else -> {
                    null
                }
            }

        if (eventName != null) {
            analyticsFacade.visitScreen(eventName)
        }
    }

    /** Shows the paywall dialog when required, otherwise runs [onFalse] right away. */
    fun runIfPremium(
        targetId: PaywallSource,
        onTrue: (() -> Unit)?,
        onFalse: () -> Unit,
    ) {
        // When this is true, the dialog is shown and onFalse is never called. onTrue runs only if
        // the dialog's action fires, and a null onTrue makes that action do nothing.
        val shouldShowPaywall =
            PremiumFeaturesController.shouldShowPaywall(premiumManager.getPremium())
        if (shouldShowPaywall) {
            val dialogBuilder = PremiumDialogBuilder(requireContext())
            dialogBuilder.targetId = targetId
            dialogBuilder.onAction = {
                onTrue?.invoke()
            }
            dialogBuilder.onFalseSeen = {}
            dialogBuilder.show()
        } else {
            onFalse()
        }
    }

    companion object {
        val tabIcons =
            arrayOf(
                R.drawable.ic_home,
                R.drawable.ic_tools,
                R.drawable.ic_color_filter,
                R.drawable.ic_settings,
            )

        /**
         * Matches the tab label against localized resource strings and returns a fixed English key
         * that does not depend on the display language. Example: a tab showing the
         * tab_themes_title text gives "Themes", which trackScreenView turns into "Themes Screen".
         * Null or unknown text falls back to "Applock", and if two resource strings are equal, the
         * first branch wins.
         */
        fun resolveTabName(
            fragment: MainFragment,
            text: CharSequence?,
        ) = when (text) {
            fragment.resources.getString(R.string.tab_applock_title) -> "Applock"
            fragment.resources.getString(R.string.tab_tools_title) -> "Tools"
            fragment.resources.getString(R.string.tab_themes_title) -> "Themes"
            fragment.resources.getString(R.string.tab_premium_title) -> "Premium"
            fragment.resources.getString(R.string.tab_settings_title) -> "Settings"
            else -> "Applock"
        }
    }
}
