/*
 * UI state: nullable dialog params plus a waiting-for-rewarded-show flag.
 */
package reward.ui

data class RewardInfoUiState(
    val params: RewardInfoParams?,
    val waitingRewardedToShow: Boolean,
)
