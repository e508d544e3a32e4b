/*
 * Holds two state reducers for the reward screen. Each returns a copy of the UI state whose dialog
 * data is filled from string resources, read through the view model's app context. One builds the
 * close-confirmation dialog and leaves every other field unchanged. The other also turns loading
 * off and builds the alert dialog. Both are plain functions from state to state, so they fit
 * anywhere such a transform is taken.
 */
package app.text.time

import app.reward.detail.RewardDetailDialogData
import app.reward.detail.RewardDetailUiState
import rewarddetail.RewardDetailViewModel

class RewardStateLambda(
    private val viewModel: RewardDetailViewModel,
) : Function1<RewardDetailUiState, RewardDetailUiState> {
    override fun invoke(state: RewardDetailUiState): RewardDetailUiState {
        // Strings are resolved on each invocation, not cached, so each call reads them again from
        // the current context.
        val context = viewModel.appContext

        return state.copy(
            dialogData = RewardDetailDialogData(
                title = context.getString(com.jallania.applockpro.R.string.reward_dialog_close_title),
                descriptionText = context.getString(com.jallania.applockpro.R.string.reward_dialog_close_desc),
                confirmText = context.getString(com.jallania.applockpro.R.string.reward_dialog_confirm)
            )
        )
    }
}

/**
 * Stops loading and shows the alert dialog.
 */
class RewardStopLoadingStateLambda(
    private val viewModel: RewardDetailViewModel,
) : Function1<RewardDetailUiState, RewardDetailUiState> {
    override fun invoke(state: RewardDetailUiState): RewardDetailUiState {
        val context = viewModel.appContext

        return state.copy(
            isLoading = false,
            dialogData = RewardDetailDialogData(
                title = context.getString(com.jallania.applockpro.R.string.reward_dialog_alert_title),
                descriptionText = context.getString(com.jallania.applockpro.R.string.reward_dialog_alert_desc),
                confirmText = context.getString(com.jallania.applockpro.R.string.reward_dialog_alert_button)
            )
        )
    }
}
