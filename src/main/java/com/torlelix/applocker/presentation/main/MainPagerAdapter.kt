/*
 * Supplies the main screen's three pages. createFragment maps positions 0, 1 and 2 to the apps,
 * design and settings fragments, and any other position falls back to apps. The page count comes
 * from TAB_TITLES, which MainFragment also reads for the tab labels, so both stay in step.
 */
package com.torlelix.applocker.presentation.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torlelix.applocker.R
import com.torlelix.applocker.presentation.apps.AppPagerFragment
import com.torlelix.applocker.presentation.design.DesignFragment
import com.torlelix.applocker.presentation.settings.ui.SettingsMainFragment

class MainPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {


    override fun createFragment(position: Int): Fragment = when (position) {
        INDEX_APPS -> AppPagerFragment()
        INDEX_DESIGN -> DesignFragment()
        INDEX_SETTINGS -> SettingsMainFragment()
        else -> AppPagerFragment()
    }

    override fun getItemCount(): Int = TAB_TITLES.size

    /**
     * When a page's max lifecycle is about to be set to RESUMED, the returned listener runs after
     * that update. It makes the page the primary navigation fragment of its manager, so nested
     * navigation and back handling go to that page, and commitNow applies this at once. Other
     * states keep the default listener.
     */
    init {
        registerFragmentTransactionCallback(object : FragmentTransactionCallback() {
            override fun onFragmentMaxLifecyclePreUpdated(
                fragment: Fragment,
                maxLifecycleState: Lifecycle.State,
            ): OnPostEventListener {
                return if (maxLifecycleState === Lifecycle.State.RESUMED) {
                    OnPostEventListener {

                        with(fragment.parentFragmentManager.beginTransaction()) {
                            setPrimaryNavigationFragment(fragment)
                            commitNow()
                        }
                    }
                } else {
                    super.onFragmentMaxLifecyclePreUpdated(fragment, maxLifecycleState)
                }
            }
        })

    }

    companion object {
        private const val INDEX_APPS = 0
        private const val INDEX_DESIGN = 1
        private const val INDEX_SETTINGS = 2

        private val TAB_TITLES = arrayOf(
            R.string.tab_title_apps,
            R.string.tab_title_design,
            R.string.tab_title_settings,
        )

        fun getTabTitles(): Array<Int> {
            return TAB_TITLES
        }
    }
}
