/*
 * Holds a fixed set of composable lambdas that render sample AppButton configurations, each stored
 * once as a field of a singleton object. The button functions each build one AppButton with a
 * label, a type and optional styling. The background functions wrap a button in a Surface, passing
 * the matching lambda field as its content. Control flows from a background lambda into its
 * Surface, which then invokes the button lambda inside the themed surface. The fields are read
 * only during composition, after the object has finished initializing, so a function body that
 * refers to another lambda field does not depend on declaration order.
 */
package tr.com.sytavex.common.compose.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardCommandKey
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.theme.customColors

internal object ComposableSingletonsAppButton {

    /**
     * Each field is built once, when the object is first accessed, so callers that pass it as
     * content always get the same lambda instance instead of a new one on every recomposition.
     */
    internal val goToSettingsButtonLambda: @Composable () -> Unit = { goToSettingsButton() }

    internal val settingsButtonBackgroundLambda: @Composable () -> Unit = { settingsButtonBackground() }

    internal val goToSettingsSmallButtonLambda: @Composable () -> Unit = { goToSettingsSmallButton() }

    internal val goToSettingsBackgroundLambda: @Composable () -> Unit = { goToSettingsBackground() }

    internal val keyboardCommandIconLambda: @Composable () -> Unit = { keyboardCommandIcon() }

    internal val goToSettingsPaddedButtonLambda: @Composable () -> Unit = { goToSettingsPaddedButton() }

    /**
     * Wraps goToSettingsPaddedButton, the only settings variant that carries a leading icon.
     */
    internal val themedBackgroundWrapperIcon3Lambda: @Composable () -> Unit = { themedBackgroundWrapperIcon3() }

    internal val submitButtonLambda: @Composable () -> Unit = { submitButton() }

    internal val submitButtonBackgroundLambda: @Composable () -> Unit = { submitButtonBackground() }

    internal val saveButtonLambda: @Composable () -> Unit = { saveButton() }

    internal val saveButtonBackgroundLambda: @Composable () -> Unit = { saveButtonBackground() }

    internal val dismissTextButtonLambda: @Composable () -> Unit = { dismissTextButton() }

    internal val dismissTextBackgroundLambda: @Composable () -> Unit = { dismissTextBackground() }

    internal val dismissDialogButtonLambda: @Composable () -> Unit = { dismissDialogButton() }

    internal val dismissDialogBackgroundLambda: @Composable () -> Unit = { dismissDialogBackground() }

    internal val standardThemeRadioButtonLambda: @Composable () -> Unit = { standardThemeRadioButton() }

    internal val standardThemeBackgroundLambda: @Composable () -> Unit = { standardThemeBackground() }

    internal val watchVideoButtonLambda: @Composable () -> Unit = { watchVideoButton() }

    internal val watchVideoBackgroundLambda: @Composable () -> Unit = { watchVideoBackground() }

    @Composable
    private fun goToSettingsButton() {
        AppButton(
            text = "GO TO SETTINGS",
            type = AppButtonType.PRIMARY,
            onClick = { }
        )
    }

    @Composable
    private fun settingsButtonBackground() {
        // The Surface paints the theme background color behind the button. Its content is the
        // stored field rather than an inline lambda, so the Surface receives the shared instance.
        Surface(
            color = MaterialTheme.customColors.background,
            content = goToSettingsButtonLambda
        )
    }

    @Composable
    private fun goToSettingsSmallButton() {
        // Uses the same label, type and handler as goToSettingsButton and differs only by the
        // explicit 15.dp corner radius.
        AppButton(
            text = "GO TO SETTINGS",
            type = AppButtonType.PRIMARY,
            onClick = { },
            cornerRadius = 15.dp
        )
    }

    @Composable
    private fun goToSettingsBackground() {
        Surface(
            color = MaterialTheme.customColors.background,
            content = goToSettingsSmallButtonLambda
        )
    }

    @Composable
    private fun keyboardCommandIcon() {
        // A null contentDescription gives accessibility services no label for this icon on its
        // own.
        Icon(
            imageVector = Icons.Filled.KeyboardCommandKey,
            contentDescription = null
        )
    }

    @Composable
    private fun goToSettingsPaddedButton() {
        // leadingIcon receives the stored keyboardCommandIconLambda instead of a freshly created
        // lambda. The other arguments match goToSettingsSmallButton.
        AppButton(
            text = "GO TO SETTINGS",
            type = AppButtonType.PRIMARY,
            leadingIcon = keyboardCommandIconLambda,
            onClick = { },
            cornerRadius = 15.dp
        )
    }

    @Composable
    private fun themedBackgroundWrapperIcon3() {
        Surface(
            color = MaterialTheme.customColors.background,
            content = goToSettingsPaddedButtonLambda
        )
    }

    @Composable
    private fun submitButton() {
        AppButton(
            text = "SUBMIT",
            type = AppButtonType.PRIMARY,
            onClick = { },
            cornerRadius = 8.dp
        )
    }

    @Composable
    private fun submitButtonBackground() {
        Surface(
            color = MaterialTheme.customColors.background,
            content = submitButtonLambda
        )
    }

    @Composable
    private fun saveButton() {
        AppButton(
            text = "SAVE",
            type = AppButtonType.SECONDARY,
            onClick = { }
        )
    }

    @Composable
    private fun saveButtonBackground() {
        // Unlike every other background here, this one uses the theme's secondary color, which
        // pairs with the SECONDARY button type it wraps.
        Surface(
            color = MaterialTheme.customColors.secondary,
            content = saveButtonLambda
        )
    }

    @Composable
    private fun dismissTextButton() {
        AppButton(
            text = "DISMISS",
            type = AppButtonType.TEXT,
            border = BorderStroke(
                2.dp,
                MaterialTheme.customColors.onSuccess
            ), onClick = { }
        )
    }

    @Composable
    private fun dismissTextBackground() {
        Surface(
            color = MaterialTheme.customColors.background,
            content = dismissTextButtonLambda
        )
    }

    @Composable
    private fun dismissDialogButton() {
        AppButton(
            text = "DISMISS",
            type = AppButtonType.TEXT,
            onClick = { }
        )
    }

    @Composable
    private fun dismissDialogBackground() {
        Surface(
            color = MaterialTheme.customColors.background,
            content = dismissDialogButtonLambda
        )
    }

    @Composable
    private fun standardThemeRadioButton() {
        // RADIO is the only type here that also receives onCheckedChange alongside onClick. Both
        // handlers are empty lambdas.
        AppButton(
            text = "Standard Theme",
            type = AppButtonType.RADIO,
            onClick = { },
            onCheckedChange = { }
        )
    }

    @Composable
    private fun standardThemeBackground() {
        Surface(
            color = MaterialTheme.customColors.background,
            content = standardThemeRadioButtonLambda
        )
    }

    @Composable
    private fun watchVideoButton() {
        // containerColor and contentColor are fixed values passed directly, not read from
        // MaterialTheme.customColors as the Surface colors are. The bracketed part of the label
        // reaches AppButton unchanged inside the text string.
        AppButton(
            text = "WATCH VIDEO [icon:key] +10",
            type = AppButtonType.PRIMARY,
            containerColor = Color(0xFF30303A),
            contentColor = Color.White,
            onClick = { },
            cornerRadius = 999.dp
        )
    }

    @Composable
    private fun watchVideoBackground() {
        Surface(
            color = MaterialTheme.customColors.background,
            content = watchVideoButtonLambda
        )
    }
}
