package app.ui.invoke

import android.app.Activity
import app.reward.source.EntrySource
import com.jallania.applockpro.features.reward.ui.detail.RewardDetailActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * A reward screen's navigation events, on its [activity] opened from [source]. Kind 1, the chest's
 * (ChestViewModel.events, ChestNavigation once the tickets are collected): the raffle detail opens
 * and enters them, and replaces the chest. The tree names no other kind.
 */
class ActivityEventCollector(
    private val activity: Activity,
    private val source: EntrySource,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 1) {
            activity.startActivity(RewardDetailActivity.newIntent(activity, source, true))
            EntrySource.onDetailOpened(activity, source)
        }
    }
}
