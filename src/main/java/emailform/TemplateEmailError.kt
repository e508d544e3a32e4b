package emailform

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reward2.OnEmailContinue
import app.reward2.RewardJoinEvent
import com.jallania.applockpro.R
import tr.com.sytavex.common.compose.components.buttons.AppButton
import tr.com.sytavex.common.compose.components.buttons.AppButtonType
import tr.com.sytavex.common.compose.components.input.AppTextField
import tr.com.sytavex.common.compose.theme.customColors

/**
 * The raffle join screen's e-mail form: the field (starting from [text]), its [error] under it,
 * Continue, which hands the typed address on through [onChange] as OnEmailContinue, and Skip
 * ([onClick]).
 */
@Composable
fun TemplateEmailError(
    text: String?,
    error: String?,
    placeholder: String?,
    onChange: (RewardJoinEvent) -> Unit,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.customColors
    // A new address from the state (a later start) replaces what was typed.
    var email by remember(text) { mutableStateOf(text.orEmpty()) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.infoContainer, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AppTextField(
            value = email,
            onValueChange = { email = it },
            placeholder = placeholder ?: stringResource(R.string.email_placeholder),
            isError = error != null,
        )
        if (error != null) Text(error, color = colors.error)
        AppButton(
            text = stringResource(R.string.email_continue),
            type = AppButtonType.PRIMARY,
            onClick = { onChange(OnEmailContinue(email)) },
            modifier = Modifier.fillMaxWidth(),
        )
        TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.reward_join_skip), color = colors.onSecondary)
        }
    }
}
