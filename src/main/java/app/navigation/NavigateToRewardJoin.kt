/*
 * Navigation event that carries optional reward-join data, or null, to its handler.
 */
package app.navigation

import com.jallania.applockpro.features.reward.ui.join.model.RewardJoinData

data class NavigateToRewardJoin(
    val rewardJoinData: RewardJoinData?
) : NavigationEvent
