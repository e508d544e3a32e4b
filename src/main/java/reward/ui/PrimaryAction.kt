/*
 * Reward action for the primary button, tagged with the dialog's ChestState.
 */
package reward.ui

data class PrimaryAction(
    val type: ChestState,
) : RewardAction
