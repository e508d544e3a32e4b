/*
 * Applies one step of PIN entry on the set-lock screen as a suspend function that takes a
 * CoroutineScope. It moves the passcode indicator to step and fires the start analytics event once
 * per activity. It then either shows the card button and hands the entered PIN to
 * SetLockActivity.handlePasscodeInput, or hides the button.
 */
package app.permission.biometric

import com.jallania.applockpro.features.overlay.new_overlay.indicator.IndicatorView
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.ui.PinLockView
import com.jallania.applockpro.features.settings.databinding.SetLockPinBinding
import com.jallania.applockpro.features.settings.presentation.activity.SetLockActivity
import extensions.hide
import extensions.show
import kotlinx.coroutines.CoroutineScope
import logging.LoggerHolder
import tr.com.sytavex.common.analytics.model.AnalyticsEvent

/**
 * Moves the passcode indicator to [step]; once the PIN is complete it shows the card
 * and hands the entered PIN to the activity, otherwise it hides the card.
 */
class SetLockStepCoroutine(
    val viewRefs: SetLockPinBinding,
    val step: Int,
    val activity: SetLockActivity,
    val pinComplete: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val indicator = viewRefs.indicatorView
        indicator.setStep(step)
        // screenStates works as a once-only flag: the first run sets it to true, so later steps
        // skip the event.
        if (!activity.screenStates) {
            activity.screenStates = true
            activity.analyticsFacade.trackEvent(AnalyticsEvent.SetPasscodeEvents("Initial Passcode Started"))
        }
        if (pinComplete) {
            val pinLockView = viewRefs.pinLockView
            val enteredPin: String = pinLockView.enteredPin
            val log = LoggerHolder.instance
            log.debug("girilen şifre")
            activity.binding.cardButton.show()
            SetLockActivity.handlePasscodeInput(activity, enteredPin)
        } else {
            activity.binding.cardButton.hide()
        }
    }
}
