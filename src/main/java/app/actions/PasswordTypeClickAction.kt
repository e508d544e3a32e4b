package app.actions

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.onboarding2.PasscodeStep
import app.settings.listeners.PasswordTypeDialog
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel

/**
 * Click on the onboarding passcode page's selected type; kind 3 opens the lock-type picker on the
 * current type, and a pick starts the entry over under the new type: no error, nothing typed,
 * back at the SET step. [isLoading] is the page's type-list flag; the picker's list is at hand,
 * so it stays as it is.
 */
class PasswordTypeClickAction(
    private val activity: Activity,
    private val typeState: MutableState<PasswordTypeModel>,
    private val isLoading: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val passcodeState: MutableState<String>,
    private val stepState: MutableState<PasscodeStep>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> PasswordTypeDialog(activity, typeState.value.id) { model ->
                typeState.value = model
                errorState.value = false
                passcodeState.value = ""
                stepState.value = PasscodeStep.SET
            }.show()
            else -> throw IllegalArgumentException("No click action of kind $kind")
        }
    }
}
