package app.reward.info

import app.reward.source.EntrySource
import com.jallania.applockpro.features.reward.ui.info.RewardInfoActivity

/** Close action of the reward info screen: it closes back to where it was opened from. */
class RewardInfoHandler {
    companion object {
        @JvmStatic
        fun handle(activity: RewardInfoActivity, handler: RewardInfoHandler) =
            EntrySource.handleInfo(activity, EntrySource.None)
    }
}
