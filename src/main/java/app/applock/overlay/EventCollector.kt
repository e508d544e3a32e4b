package app.applock.overlay

import app.overlay.callbacks.FingerPrintState
import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * One collector class for several flows: kind picks the branch and what owner is cast to.
 * 0: LockOverlayController, the fingerprint states FingerPrintActivity publishes (CollectFlowTask).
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
