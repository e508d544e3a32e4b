/*
 * Applies each status from a ticket-entry request to the detail screen. LOADING and ERROR only
 * toggle the loading flag, and FETCHING is ignored. SUCCESS writes the entered tickets into reward
 * storage, reports them to the event controller, refreshes the ticket count in the UI state and
 * shows a confirmation toast.
 */
package rewarddetail

import kotlinx.coroutines.flow.FlowCollector
import app.config.RewardDetailResource
import app.reward.detail.RewardDetailEffect.ShowToast
import app.reward.source.RewardSystemRepository
import com.jallania.applockpro.R

class TicketCollector(
    private val viewModel: RewardDetailViewModel,
    private val userEmail: String,
    private val ticketCount: Int,
    private val rewardRefId: String,
    private val couponCode: String
) : FlowCollector<RewardDetailResource<*>> {
    /**
     * Called once per emission of the collected flow, in order, on the collecting coroutine.
     */
    override suspend fun emit(value: RewardDetailResource<*>) {
        when (value.status) {
            RewardDetailResource.Status.LOADING -> {
                viewModel.updateState { it.copy(isLoading = true) }
            }
            RewardDetailResource.Status.SUCCESS -> {
                // The stored raffle ref id is compared with the collector's userEmail value to
                // choose between updating the existing reward and saving a new one.
                val savedEmail = viewModel.rewardHelper.rewardTimerController.getRaffleRefId()
                val isSameEmail = savedEmail == userEmail

                if (isSameEmail) {
                    val rewardData = viewModel.rewardHelper.rewardTimerController.`object` as RewardSystemRepository
                    val activeReward = rewardData.settingsDataManager.activeReward
                    if (activeReward != null) {
                        // Adds to the stored count, e.g. 5 entered plus 3 submitted stores 8. With
                        // no active reward, nothing is changed in this branch.
                        val updatedReward = activeReward.copy(
                            enteredTicketCount = activeReward.enteredTicketCount + ticketCount
                        )
                        rewardData.settingsDataManager.activeReward = updatedReward
                    }
                } else {
                    // Stores a fresh reward from the collector's constructor values instead of
                    // adding to an existing count.
                    viewModel.rewardHelper.rewardTimerController.saveReward(
                        ticketCount = ticketCount,
                        raffleRefId = rewardRefId,
                        email = userEmail,
                        raffleEndAt = couponCode
                    )
                }

                viewModel.rewardHelper.rewardEventController.onTicketsEntered(ticketCount)
                val currentTickets =
                    (viewModel.rewardHelper.rewardTimerController.`object` as RewardSystemRepository).settingsDataManager.activeReward
                // The count is read back from storage after the update, so the UI shows the stored
                // total, or "0" when there is no active reward.
                viewModel.updateState { state ->
                    state.copy(
                        isLoading = false,
                        ticketCount = (currentTickets?.enteredTicketCount ?: 0).toString()
                    )
                }
                // The toast shows the number submitted in this request, not the new total.
                viewModel.sendEffect(ShowToast(viewModel.appContext.getString(R.string.reward_ticket_success, ticketCount)))
            }
            // Errors only end loading; no message is shown to the user.
            RewardDetailResource.Status.ERROR -> {
                viewModel.updateState { it.copy(isLoading = false) }
            }
            RewardDetailResource.Status.FETCHING -> {

            }
        }
    }
}
