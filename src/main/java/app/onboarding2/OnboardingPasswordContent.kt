/*
 * Composable body of the password step inside the onboarding scaffold. It stacks a pill-shaped
 * chip showing the selected type, a subtitle chosen from the loading flag, existing password and
 * available types, and the passcode input, which is centred by two weighted spacers. Clicks on the
 * chip go to PasswordTypeClickAction together with the shared type, loading, error, passcode and
 * step states. The input writes typed text straight into passcodeState.
 */
package app.onboarding2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import android.app.Activity
import app.actions.PasswordTypeClickAction
import app.content.SelectedPasswordTypeContent
import com.jallania.applockpro.R
import androidx.compose.ui.res.stringResource
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import tr.com.sytavex.common.compose.theme.CustomColors
import tr.com.sytavex.common.compose.theme.customTypography
import app.compose.OnboardingScaffoldScope
import java.util.ArrayList

// Şifre belirleme adımının içeriğini çizer.
internal class OnboardingPasswordContent(
    private val colors:    CustomColors,
    private val activity:  Activity,
    private val hasPasswordSet:   Boolean,
    private val availableTypes:     ArrayList<PasswordTypeModel>,
    private val typeState:          MutableState<PasswordTypeModel>,
    private val isLoading:         MutableState<Boolean>,
    private val errorState:        MutableState<Boolean>,
    private val passcodeState:     MutableState<String>,
    private val stepState:         MutableState<PasscodeStep>,
) : @Composable (OnboardingScaffoldScope) -> Unit {

    @Composable
    override fun invoke(scope: OnboardingScaffoldScope) {
        // Modifier.weight used below resolves through this scope receiver, since it is not
        // imported.
        with(scope) {
            // Seçili şifre türünü gösteren, tıklanabilir yuvarlak alan
            Surface(
                modifier = Modifier.clickable(
                    onClick = remember(activity) {
                        // The click action is created once per activity and receives the type,
                        // loading, error, passcode and step states.
                        PasswordTypeClickAction(activity, typeState, isLoading, errorState, passcodeState, stepState, 3)
                    },
                ),
                shape    = RoundedCornerShape(999.dp),
                color    = colors.onPrimary.copy(alpha = 0.12f),
                content  = SelectedPasswordTypeContent(13, colors, typeState),
            )
            Spacer(Modifier.height(16.dp))

            // The first matching branch wins. Loading beats everything, and an existing password
            // beats the type count. With no types the unavailable text is shown; e.g. not loading,
            // no password and 2 types gives the plural text with count 2.
            val subtitle = when {
                isLoading.value   -> stringResource(R.string.all_password_type_loading)
                hasPasswordSet      -> stringResource(R.string.onboarding_passcode_change_subtitle)
                // The size is passed twice: once to pick the plural form and once as the format
                // argument.
                availableTypes.isNotEmpty()      -> pluralStringResource(R.plurals.onboarding_passcode_subtitle, availableTypes.size, availableTypes.size)
                else -> stringResource(R.string.onboarding_passcode_unavailable_subtitle)
            }
            Text(
                text     = subtitle,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color    = colors.onPrimary,
                style    = customTypography.body_L.copy(textAlign = TextAlign.Center),
            )
            Spacer(Modifier.weight(1f))

            // Şifre türü veya adım değişince giriş alanı baştan kurulur
            key(typeState.value.enum, stepState.value) {
                // Inside key, a change of type enum or step discards every remembered value here,
                // including the two lambdas, so the input starts from new state.
                PasscodeInput(
                    typeState.value,
                    remember { { value: String -> passcodeState.value = value } },
                    remember { { passcodeState.value = "" } },
                    Modifier.fillMaxWidth(),
                )
            }
            // This spacer matches the earlier weight, so the input sits midway in the leftover
            // height.
            Spacer(Modifier.weight(1f))
        }
    }
}
