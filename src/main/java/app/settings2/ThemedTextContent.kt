/*
 * Holds one string and a color set and offers two composable renderings of them: a scrollable body
 * block and a title row with a trailing icon. Both read the colors during composition, and neither
 * keeps state of its own apart from the body's remembered scroll position.
 */
package app.settings2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.titleRowIcon
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import tr.com.sytavex.common.compose.theme.CustomColors
import tr.com.sytavex.common.compose.theme.customTypography

class ThemedTextContent(private val text: String, private val colors: CustomColors) {
    @Composable
    fun BodyText() {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 8.dp),
            color = colors.onSecondary,
            style = MaterialTheme.customTypography.body_M
        )
    }

    @Composable
    fun TitleRow() {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = colors.onPrimary,
                style = customTypography.title_S
            )
            // A null description marks the icon as decorative for accessibility services.
            Icon(imageVector = titleRowIcon(), contentDescription = null, tint = colors.onPrimary)
        }
    }
}
