package app.applock.overlay

import app.midavex.MidaVexViewModel
import app.overlay.callbacks.FingerPrintState
import app.raffles.RaffleResponse
import com.jallania.applockpro.features.reward.ui.join.model.RewardJoinData
import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * One collector class for several flows: kind picks the branch and what owner is cast to.
 * 0: LockOverlayController, the fingerprint states FingerPrintActivity publishes (CollectFlowTask).
 * 1: MidaVexViewModel, the live raffles the wheel looks up (WheelSpinCollector).
 * 5: FingerPrintActivity, the same states, so it closes once the prompt has decided.
 */
class EventCollector(
    val owner: Any?,
    val kind: Int = 0,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val controller = owner as LockOverlayController
                when (value as FingerPrintState?) {
                    // A recognised finger unlocks the app behind the overlay.
                    FingerPrintState.SUCCESS -> controller.onAppUnlocked(true)
                    // A rejected finger counts as a wrong attempt on the lock screen.
                    FingerPrintState.FAILED -> controller.overlayView?.trackUnlockAttempt()
                    else -> {}
                }
            }

            1 -> {
                // The wheel's live raffle (the first of the page RaffleStatusQuery emits): the
                // screen opens its join screen. With none live, nothing opens.
                val viewModel = owner as MidaVexViewModel
                val raffle = (value as List<*>).firstOrNull() as RaffleResponse?
                if (raffle != null) viewModel.spinEvents.send(RewardJoinData(raffle.rewardId, raffle.endAt))
            }

            5 -> {
                val activity = owner as FingerPrintActivity
                when (value as FingerPrintState?) {
                    FingerPrintState.SUCCESS, FingerPrintState.ERROR -> activity.finishAndRemoveTask()
                    else -> {}
                }
            }
        }
    }
}
