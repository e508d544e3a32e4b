package ui.titles

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/** A screen's centred title on the primary colour; [level] 1 is the largest, any other the next size. */
@Composable
fun ScreenTitle(level: Int, text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.customColors.onPrimary,
        style = (if (level <= 1) customTypography.title_XL else customTypography.title_L).copy(textAlign = TextAlign.Center),
    )
}
