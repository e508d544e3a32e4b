/*
 * Draws the primary button of the passcode step. Its label is the change or set text depending on
 * whether a passcode already exists. A click runs an OnPrimaryClickAction that shares this
 * content's MutableStates, and the button is enabled only once the typed code reaches minLength
 * characters.
 */
package app.onboarding2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import app.viewmodel.PasswordViewModel as SetLockViewModel
import tr.com.sytavex.common.compose.components.buttons.AppButton
import tr.com.sytavex.common.compose.components.buttons.AppButtonType
import app.compose.OnboardingScaffoldScope
import androidx.compose.ui.res.stringResource
import ui.helpers.UiUtils.uppercaseDefault
import com.jallania.applockpro.R

internal class OnboardingPasscodeContent(
    private val isPasscodeSet:     Boolean,
    private val minLength:         Int,
    private val viewModel:         SetLockViewModel,
    private val passcodeState:     MutableState<String>,
    private val stepState:         MutableState<PasscodeStep>,
    private val confirmPasscodeState: MutableState<String>,
    private val showErrorState:    MutableState<Boolean>,
    private val passwordSavedState: MutableState<Boolean>,
    private val passwordTypeState: MutableState<PasswordTypeModel>,
) : @Composable (OnboardingScaffoldScope) -> Unit {

    @Composable
    override fun invoke(scope: OnboardingScaffoldScope) {
        // The resolved string is passed through uppercaseDefault before it is shown.
        val primaryTitle = uppercaseDefault(
            stringResource(
                if (isPasscodeSet) R.string.onboarding_passcode_change else R.string.onboarding_passcode_set,
            ),
        )
        AppButton(
            text     = primaryTitle,
            type     = AppButtonType.SECONDARY,
            onClick  = remember(minLength, viewModel) {
                OnPrimaryClickAction(
                    minLength             = minLength, viewModel = viewModel,
                    passcodeState         = passcodeState, stepState = stepState,
                    confirmPasscodeState  = confirmPasscodeState, showErrorState = showErrorState,
                    passwordSaved         = passwordSavedState, passwordTypeState = passwordTypeState,
                )
            },
            enabled  = passcodeState.value.length >= minLength,
            height   = 52.dp,
            horizontalPadding = 8.dp,
        )
    }
}
