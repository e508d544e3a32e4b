package form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tr.com.sytavex.common.compose.components.buttons.AppButton
import tr.com.sytavex.common.compose.components.buttons.AppButtonType
import tr.com.sytavex.common.compose.components.input.AppTextField
import tr.com.sytavex.common.compose.components.text.RichText
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

@Composable
fun EmailContinueForm(
    currentDraftEmail: String?,
    enabled: Boolean,
    notValidEmailMessage: String?,
    resetKey: Any? = null,
    onEmailContinue: (String) -> Unit,
    onLogin: (() -> Unit)? = null,
) {
    val colors = MaterialTheme.customColors
    val updatedTypography = MaterialTheme.customTypography

    val TnC = stringResource(2132018650)

    val footer = stringResource(2132018656)
    val emailLabel = stringResource(2132018647)
    val continueLabel =
        stringResource(2132018648)
    val emailPlaceholder =
        stringResource(2132018649)
    val invalidLabel =
        stringResource(2132018645)
    val validEmailLabel =
        stringResource(2132018644)
    val loginLabel = stringResource(2132018646)

    // The local draft is reset whenever the incoming draft or resetKey changes. Between resets,
    // edits stay local until Continue passes them to onEmailContinue.
    var updatedDraftEmail by remember(currentDraftEmail, resetKey) {
        mutableStateOf(
            currentDraftEmail ?: "",
        )
    }

    val updatedOnEmailDraftChange = { value: String ->
        updatedDraftEmail = value
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(colors.infoContainer, RectangleShape)
            .padding(horizontal = 24.dp)
            .padding(top = 20.dp, bottom = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RichText(
            fullText = TnC,
            highlightText = footer,
            color = colors.onPrimaryContainer,
            isItalic = true, // the highlight in bold
            style = updatedTypography.title_M.copy(lineHeight = 24.sp),
        )
        Spacer(Modifier.height(20.dp))
        AppTextField(
            value = updatedDraftEmail,
            onValueChange = updatedOnEmailDraftChange,
            placeholder = emailLabel,
            isError = notValidEmailMessage != null,
            enabled = enabled,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )
        Spacer(Modifier.height(12.dp))
        RichText(
            fullText = continueLabel,
            highlightText = emailPlaceholder,
            color = colors.onSecondary,
            highlightColor = colors.onSecondary,
            isStrikeThrough = true, // the highlight underlined
            style = MaterialTheme.customTypography.label_L.copy(fontSize = 10.sp, textAlign = TextAlign.Center),
        )
        Spacer(Modifier.height(12.dp))

        AppButton(
            text = if (updatedDraftEmail.isBlank()) invalidLabel else validEmailLabel,
            type = AppButtonType.PRIMARY,
            containerColor = if (updatedDraftEmail.isBlank()) colors.onSurfaceVariant else colors.primary,
            contentColor = colors.onPrimary,
            onClick = { onEmailContinue(updatedDraftEmail) },
            cornerRadius = 8.dp,
            fillMaxWidth = true,
        )
        if (onLogin != null) {
            AppButton(
                text = loginLabel,
                type = AppButtonType.TEXT,
                contentColor = colors.onPrimaryContainer,
                onClick = onLogin,
                fillMaxWidth = true,
            )
        } else {
            // When no login action is given, a 44dp spacer takes the place of the login button.
            Spacer(Modifier.height(44.dp))
        }
    }
}
