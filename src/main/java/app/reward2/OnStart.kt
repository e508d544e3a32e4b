/*
 * Reward-join start event carrying its entry source and RewardJoinData, which may be null.
 */
package app.reward2

import app.reward.source.EntrySource
import com.jallania.applockpro.features.reward.ui.join.model.RewardJoinData

data class OnStart(val source: EntrySource, val rewardJoinData: RewardJoinData?) :
    RewardJoinEvent
