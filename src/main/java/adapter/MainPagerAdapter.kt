package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallania.applockpro.R
import com.jallania.applockpro.features.apps_compose.AppsFragment
import com.jallania.applockpro.features.settings_compose.ui.main.SettingsMainFragment
import com.jallania.applockpro.features.tools_compose.ToolsFragment
import flags.ThemesFlagCache

/**
 * The pages of MainFragment's tabs: app lock, tools, themes and settings. The themes page is the
 * Compose one when FF_USE_COMPOSE_THEMES was on at splash. PREMIUM_INDEX names no page.
 */
class MainPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment = when (position) {
        TOOLS_INDEX -> ToolsFragment()
        THEMES_INDEX ->
            if (ThemesFlagCache.value == true) {
                com.jallania.applockpro.features.themes_compose.ui.design.DesignFragment()
            } else {
                com.jallania.applockpro.features.themes.presentation.fragment.DesignFragment()
            }
        NOTIFICATION -> SettingsMainFragment()
        else -> AppsFragment()
    }

    override fun getItemCount(): Int = PAGE_COUNT

    companion object {
        const val APP_LOCK_INDEX = 0
        const val TOOLS_INDEX = 1
        const val THEMES_INDEX = 2
        const val NOTIFICATION = 3
        const val PREMIUM_INDEX = 4
        private const val PAGE_COUNT = 4

        val TAB_ICONS =
            arrayOf(
                R.drawable.ic_home,
                R.drawable.ic_tools,
                R.drawable.ic_color_filter,
                R.drawable.ic_settings,
                R.drawable.ic_crown,
            )
    }
}
