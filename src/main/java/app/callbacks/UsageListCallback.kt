package app.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.jallania.applockpro.features.app_usage.presentation.fragment.UsageStatsFragment

/**
 * Runs after the usage list of the usage-stats screen took a new list: kind 1 scrolls the list
 * back to its first (most used) app.
 */
class UsageListCallback(val fragment: UsageStatsFragment, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (fragment.binding.second1 as RecyclerView).scrollToPosition(0)
        }
    }
}
