/*
 * Moves the set-lock step indicator to the given step and sets the fragment's card button. With
 * PIN entry enabled, the button is enabled and the current PIN is passed to the fragment.
 * Otherwise the button is disabled.
 */
package app.settings.listeners

import androidx.lifecycle.i0_2
import com.jallania.applockpro.features.overlay.new_overlay.indicator.IndicatorView
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.ui.PinLockView
import com.jallania.applockpro.features.settings.presentation.fragment.SetLockFragment
import views.disableButton
import views.enableButton

internal fun setLockStep(
    viewHolder: i0_2,
    step: Int,
    pinEnabled: Boolean,
    setLockFragment: SetLockFragment,
) {
    // The holder's d and e are cast to the indicator and PIN views; a holder with other views
    // there throws ClassCastException.
    val indicatorView = viewHolder.d as IndicatorView
    indicatorView.setStep(step)

    if (pinEnabled) {
        val pinLockView = viewHolder.e as PinLockView
        // The PIN is read at call time, so the fragment gets whatever has been entered so far.
        val inputValue = pinLockView.enteredPin

        with(setLockFragment.binding.cardButton) {
            enableButton()
        }
        setLockFragment.onInputEntered(inputValue)
    } else {
        with(setLockFragment.binding.cardButton) {
            disableButton()
        }
    }
}
