/*
 * Callback for picking a new password type: it stores the choice and clears the error flag, both
 * entered codes and the step.
 */
package app.onboarding2

import androidx.compose.runtime.MutableState
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel

// Şifre türü değiştiğinde tüm şifre adımı durumlarını sıfırlar.
internal class OnPasswordTypeChanged(
    private val passwordTypeState:  MutableState<PasswordTypeModel>,
    private val showErrorState:     MutableState<Boolean>,
    private val passcodeState:      MutableState<String>,
    private val confirmPasscodeState: MutableState<String>,
    private val stepState:          MutableState<PasscodeStep>,
) : (PasswordTypeModel) -> Unit {

    override fun invoke(model: PasswordTypeModel) {
        passwordTypeState.value = model
        showErrorState.value     = false
        passcodeState.value      = ""
        confirmPasscodeState.value = ""
        // Back at SET, the next primary click treats the input as a fresh first entry rather than
        // a confirmation.
        stepState.value          = PasscodeStep.SET
    }
}
