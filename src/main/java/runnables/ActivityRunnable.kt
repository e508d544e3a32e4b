package runnables

import app.blocker.home.showListState
import com.sytavex.zalvetro.features.home.presentation.activity.ZalveTroActivity

/**
 * UI-thread step posted by the app blocker screen; kind 19 follows adding a blocked app, the only
 * change that can turn the empty state into a list, and shows the list.
 */
class ActivityRunnable(private val activity: ZalveTroActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            19 -> showListState(activity)
        }
    }
}
