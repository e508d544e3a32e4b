package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/** An onboarding page's centred title, full width unless [modifier] says otherwise (null: none). */
@Composable
fun OnboardingTitle(text: String, modifier: Modifier?) {
    Text(
        text = text,
        modifier = modifier ?: Modifier.fillMaxWidth(),
        color = MaterialTheme.customColors.onPrimary,
        style = customTypography.title_XL.copy(textAlign = TextAlign.Center),
    )
}
