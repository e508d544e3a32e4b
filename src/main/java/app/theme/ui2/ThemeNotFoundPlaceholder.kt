package app.theme.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jallania.applockpro.R
import tr.com.sytavex.common.compose.components.text.AppText
import tr.com.sytavex.common.compose.components.text.AppTextType
import tr.com.sytavex.common.compose.theme.customColors

/** Shown in place of the category grid when the design screen has no category to offer. */
@Composable
fun ThemeNotFoundPlaceholder() {
    AppText(
        text = stringResource(R.string.not_found_text),
        type = AppTextType.BODY_S,
        color = MaterialTheme.customColors.onSecondary,
        modifier = Modifier.fillMaxWidth().padding(24.dp),
    )
}
