package app.ui.invoke

import android.app.Activity
import app.reward.source.EntrySource
import com.jallania.applockpro.App
import com.jallania.applockpro.features.reward.ui.detail.RewardDetailActivity
import com.jallania.applockpro.features.reward.ui.spin.RewardSpinActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * A reward screen's navigation events, on its [activity] opened from [source]. Kind 1, the chest's
 * (ChestViewModel.events, ChestNavigation once the tickets are collected): the joined raffle's detail
 * opens and enters them, and replaces the chest; a user in no raffle yet gets the wheel, whose
 * prizes lead to the live raffle's join screen (which enters them). The tree names no other kind.
 */
class ActivityEventCollector(
    private val activity: Activity,
    private val source: EntrySource,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 1) {
            val joined = !(activity.application as App).settingsDataManager.activeReward?.rewardRaffleRefId.isNullOrEmpty()
            activity.startActivity(if (joined) RewardDetailActivity.newIntent(activity, source, true) else RewardSpinActivity.newIntent(activity, source))
            EntrySource.onDetailOpened(activity, source)
        }
    }
}
