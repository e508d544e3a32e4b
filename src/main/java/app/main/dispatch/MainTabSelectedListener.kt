/*
 * Handles tab selection on the main screen. It stores the chosen tab's name on the fragment and
 * redraws the tools tab when that tab is picked. It then logs paywall, tab-change and screen-view
 * analytics and shows or hides the activity's bottom sheet. selectedTab and beforeSelectedTab stay
 * on the fragment between calls.
 */
package app.main.dispatch

import com.jallania.applockpro.R
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import android.view.View
import com.google.android.material.tabs.TabLayout
import tr.com.sytavex.common.analytics.firebase.Analytics

class MainTabSelectedListener(private val fragment: MainFragment) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.selectedTab = MainFragment.resolveTabName(fragment, tab.text)

        if (tab.text == fragment.getString(R.string.tools_title)) {
            fragment.settingsDataManager.isOpenTools = true

            // Refresh the label and icon of the tools tab
            val position = 1
            val tabLayout = fragment.binding.tabLayout
            // getTabAt returns null when there are fewer than two tabs, and the safe calls then
            // skip the text and icon updates.
            val customView = tabLayout.getTabAt(position)?.also {
                it.setCustomView(null as View?)
            }

            customView?.setText(fragment.getString(R.string.tools_title))
            customView?.setIcon(
                fragment.resources.getDrawable(
                    R.drawable.tab_custom_mini,
                    null,
                ))
        }

        if (fragment.selectedTab == "Premium") {
            Analytics.instance().paywallShown(fragment.requireContext())
        }
        val currentTab = fragment.selectedTab
        Analytics.instance()
            .tabView(fragment.requireContext(), currentTab, fragment.beforeSelectedTab)
        fragment.trackScreenView(currentTab)

        // This is updated only after the tabView call, so analytics receives the prior tab, and
        // the next selection will report this one as its predecessor.
        fragment.beforeSelectedTab = MainFragment.resolveTabName(fragment, tab.text)
        val mainActivity = fragment.requireActivity() as? MainActivity

        // The sheet is hidden only for Premium, and if the host activity is not a MainActivity
        // neither call runs.
        if (fragment.selectedTab == "Premium") {
            mainActivity?.dismissBottomSheet()
        } else {
            mainActivity?.showBottomSheet()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
