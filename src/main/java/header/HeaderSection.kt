package header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/**
 * The reward screen's header card: the title, an optional [subtitle], the description and a button
 * ([buttonText]) that runs [onClick]. [imageUrl] is not drawn: nothing in the tree gives one.
 */
@Composable
fun HeaderSection(
    imageUrl: String?,
    title: String,
    subtitle: String?,
    description: String?,
    buttonText: String?,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.customColors
    HeaderCard {
        Text(title, color = colors.onSurface, style = MaterialTheme.customTypography.title_XL)
        if (subtitle != null) Text(subtitle, color = colors.onSurfaceVariant)
        if (description != null) Text(description, color = colors.onSurface)
        if (buttonText != null) TextButton(onClick = onClick) { Text(buttonText, color = colors.primary) }
    }
}

/** The card frame of the reward screens' header cards. */
@Composable
fun HeaderCard(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.customColors.surfaceVariant, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = content,
    )
}
