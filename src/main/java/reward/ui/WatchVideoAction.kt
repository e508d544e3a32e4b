/*
 * Reward action for the watch-video button, tagged with the dialog's ChestState.
 */
package reward.ui

data class WatchVideoAction(
    val type: ChestState,
) : RewardAction
