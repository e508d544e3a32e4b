package app.midavex

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.navigation.RewardSpinUiState
import app.navigation.SpinStep
import app.raffles.config.RaffleConfig
import app.reward.source.RewardSystemRepository
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.settings.data.model.RewardSystemValueData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.ui.wheel.ShowPrizesTask
import app.wheel.model.ShowPrizesClicked
import app.wheel.model.SpinClicked
import app.wheel.model.SpinFinished
import app.wheel.model.WheelEvent
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import kotlin.random.Random
class MidaVexViewModel(
    val rewardHelper: RewardSystemRepository,
    val config: RaffleConfig,
    val analytics: AnalyticsFacade,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The ticket count of 10 holds only until the init block replaces it.
     */
    val spinState = MutableStateFlow(
        RewardSpinUiState(
            step = SpinStep.NOT_SPUN,
            spinWheelRequiredTickets = 10,
            isLoading = false
        )
    )
    val spinStateFlow = spinState.asStateFlow()

    val spinEvents = Channel<Any?>(Channel.BUFFERED)
    val spinEventFlow = spinEvents.receiveAsFlow()

    /**
     * The loop repeats while spinState.compareAndSet returns false, reading the current state and the ticket
     * bounds again on each pass.
     */
    init {
        // Picks a random ticket count between min and max, in steps of the configured size.
        do {
            val current = spinState.value
            val state = current
            val helper = rewardHelper.rewardEventController.owner
            val ticketsMin = helper.rewardSystemValues.rewarded_system_wheel_tickets_min
            val values: RewardSystemValueData = helper.rewardSystemValues
            val ticketsMax = values.rewarded_system_wheel_tickets_max
        } while (
            !spinState.compareAndSet(
                current,
                state.copy(
                    spinWheelRequiredTickets = ((IntRange(ticketsMin, ticketsMax) step values.rewarded_system_wheel_tickets_step)
                        .toList()
                        .random(Random.Default) as Number).toInt()
                )
            )
        )

        // The copy above changes only the ticket count, so the step is still the one read from
        // spinState, and the visit is logged only for NOT_SPUN.
        if (spinStateFlow.value.step == SpinStep.NOT_SPUN) {
            analytics.visitScreen("Rewarded System Wheel")
        }
    }

    /**
     * The wheel's events: a spin starts the wheel's animation, its end credits the tickets won
     * and shows them, "show me the prizes" looks up the live raffle (ShowPrizesTask), whose join
     * screen the screen opens. The state changes in a compare-and-set loop, so only the step
     * changes and the other fields keep their latest values.
     */
    fun onEvent(event: WheelEvent) {
        when (event) {
            SpinClicked -> {
                analytics.trackEvent(AnalyticsEvent.RewardedSystemWheelSpinClicked)
                spinState.update { it.copy(step = SpinStep.ANIMATING) }
            }
            SpinFinished -> {
                analytics.visitScreen("Wheel Sweepstakes Tickets Won")
                // Tickets are credited before the step becomes SPUN.
                rewardHelper.rewardEventController.addTickets(spinState.value.spinWheelRequiredTickets)
                spinState.update { it.copy(step = SpinStep.SPUN) }
            }
            ShowPrizesClicked -> {
                analytics.trackEvent(AnalyticsEvent.ShowMePrizesClicked)
                viewModelScope.launch { ShowPrizesTask(this@MidaVexViewModel).run() }
            }
        }
    }
}
