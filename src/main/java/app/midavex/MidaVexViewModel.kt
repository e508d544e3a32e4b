package app.midavex

import I4.f_2
import Pl.p_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.navigation.RewardSpinUiState
import app.navigation.SpinStep
import app.raffles.config.RaffleConfig
import app.reward.source.RewardSystemRepository
import hm.d_2
import jm.g_2
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.settings.data.model.RewardSystemValueData
import um.d0_2
import kotlinx.coroutines.flow.StateFlowKt
class MidaVexViewModel(
    val rewardHelper: RewardSystemRepository,
    val config: RaffleConfig,
    val analytics: AnalyticsFacade,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The ticket count of 10 holds only until the init block replaces it.
     */
    val spinState = StateFlowKt.MutableStateFlow(
        RewardSpinUiState(
            step = SpinStep.NOT_SPUN,
            spinWheelRequiredTickets = 10,
            isAdLoading = false
        )
    )
    val spinStateFlow = d0_2(spinState)

    val spinEvents = ql.e_2.b(-2, 6, null)
    val spinEventFlow = um.g_2(spinEvents)

    /**
     * The loop repeats while spinState.i returns false, reading the current state and the ticket
     * bounds again on each pass.
     */
    init {
        // Picks a random ticket count between min and max, in steps of the configured size.
        do {
            val current = spinState.value
            val state = current as RewardSpinUiState
            val helper = rewardHelper.rewardEventController.rewardHelper
            val ticketsMin = helper.rewardSystemValues.rewarded_system_wheel_tickets_min
            val values: RewardSystemValueData = helper.rewardSystemValues
            val ticketsMax = values.rewarded_system_wheel_tickets_max
        } while (
            !spinState.i(
                current,
                state.copy(
                    spinWheelRequiredTickets = (p_2.U0(
                        p_2.g1(
                            f_2.S(
                                values.rewarded_system_wheel_tickets_step,
                                g_2(ticketsMin, ticketsMax, 1)
                            )
                        ) as Collection<*>,
                        d_2.b
                    ) as Number).toInt()
                )
            )
        )

        // The copy above changes only the ticket count, so the step is still the one read from
        // spinState, and the visit is logged only for NOT_SPUN.
        if (spinStateFlow.value.step == SpinStep.NOT_SPUN) {
            analytics.visitScreen("Rewarded System Wheel")
        }
    }
}
