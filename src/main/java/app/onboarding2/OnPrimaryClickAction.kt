/*
 * Primary-button handler for two-step passcode entry. The first press moves the typed code into
 * the confirm slot and switches to CONFIRM. The second press compares the new input against it and
 * either saves through the view model or clears everything back to SET with the error shown. All
 * progress lives in the passed MutableStates, so composables reading them see each change.
 */
package app.onboarding2

import androidx.compose.runtime.MutableState
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import app.viewmodel.PasswordViewModel as SetLockViewModel

// Şifre uyuşmazlığında SET adımına geri döner.
internal class OnPrimaryClickAction(
    private val minLength:        Int,
    private val viewModel:        SetLockViewModel,
    private val passcodeState:    MutableState<String>,
    private val stepState:        MutableState<PasscodeStep>,
    private val confirmPasscodeState: MutableState<String>,
    private val showErrorState:   MutableState<Boolean>,
    private val passwordSaved: MutableState<Boolean>,
    private val passwordTypeState:MutableState<PasswordTypeModel>,
) : () -> Unit {

    override fun invoke() {
        // A code shorter than minLength is ignored in both steps, so it never advances the step or
        // gets saved.
        if (passcodeState.value.length < minLength) return

        when (stepState.value) {
            // İlk giriş adımı → onayı iste
            PasscodeStep.SET -> {
                // The first entry is parked here while the input is cleared for the repeat; e.g.
                // typing 1234, pressing, typing 1234 and pressing again saves 1234.
                confirmPasscodeState.value = passcodeState.value
                passcodeState.value        = ""
                showErrorState.value       = false
                stepState.value            = PasscodeStep.CONFIRM
            }

            // Onay adımı → eşleşiyorsa kaydet, değilse sıfırla
            PasscodeStep.CONFIRM  -> {
                if (passcodeState.value == confirmPasscodeState.value) {
                    // passwordSaved is set before savePassword, and the passcode and confirm
                    // states are left filled.
                    passwordSaved.value = true
                    viewModel.savePassword(passcodeState.value, passwordTypeState.value)
                } else {
                    showErrorState.value       = true
                    confirmPasscodeState.value = ""
                    passcodeState.value        = ""
                    stepState.value            = PasscodeStep.SET
                }
            }
        }
    }
}
