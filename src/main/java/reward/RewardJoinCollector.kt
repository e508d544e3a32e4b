/*
 * Turns each status of the email submission request into a new join-screen state. On success it
 * also stores the joined raffle and records the entered tickets. Every emission replaces the state
 * flow with a copy of the snapshot passed in, so any field changed elsewhere since that snapshot
 * is overwritten.
 */
package reward

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import app.config.Resource
import app.config.Status
import app.reward.source.RewardSystemRepository
import app.reward2.RewardJoinUiState
import app.reward2.RewardJoinDialogData
import com.jallania.applockpro.R
import com.jallania.applockpro.features.reward.ui.join.model.RewardJoinData
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

/**
 * Collects email submission flow results.
 */
class RewardJoinCollector(
    private val rewardHelper: RewardSystemRepository,
    private val analytics: AnalyticsFacade,
    private val context: Context,
    private val joinData: RewardJoinData?,
    private val state: RewardJoinUiState,
    private val stateFlow: MutableStateFlow<RewardJoinUiState>,
    private val email: String,
    private val ticketCount: Int,
) : FlowCollector<Resource<String?>> {
    /**
     * IDLE leaves the state untouched; each other status clears emailError.
     */
    override suspend fun emit(result: Resource<String?>) {
        when (result.status) {
            Status.LOADING -> {
                stateFlow.value = state.copy(isLoading = true, emailError = null)
            }
            Status.SUCCESS -> {
                // raffleRefId and raffleEndAt are null when joinData is null.
                rewardHelper.rewardTimerController.saveReward(
                    ticketCount = ticketCount,
                    email = email,
                    raffleRefId = joinData?.rewardId,
                    raffleEndAt = joinData?.endAt,
                )
                rewardHelper.rewardEventController.onTicketsEntered(ticketCount)
                // isLoading keeps the snapshot's value rather than the true set on LOADING,
                // because every branch copies the original snapshot.
                stateFlow.value = state.copy(isSuccess = true, email = email, emailError = null)
                analytics.visitScreen("Sweepstakes You're In")
            }
            Status.ERROR -> {
                val dialog =
                    RewardJoinDialogData(
                        titleText = context.getString(R.string.reward_join_save_failed_title),
                        description = context.getString(R.string.reward_join_save_failed_message),
                        buttonText = context.getString(R.string.reward_join_save_failed_dismiss),
                    )
                // Loading ends and the failure dialog appears; nothing is saved and no tickets are
                // recorded.
                stateFlow.value =
                    state.copy(isLoading = false, emailError = null, dialogData = dialog)
            }
            Status.IDLE -> Unit
        }
    }
}
