package rewardheader

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import header.HeaderCard
import tr.com.sytavex.common.compose.components.text.RichText
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/**
 * The raffle join screen's header card: subtitle, title and the description, whose highlighted
 * part runs [onClick]. [textLength] caps the description's characters when given.
 */
@Composable
fun RewardJoinHeaderCard(
    subtitle: String,
    title: String,
    textLength: Int?,
    description: String?,
    descriptionHighlight: String?,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.customColors
    HeaderCard {
        Text(subtitle, color = colors.onSurfaceVariant)
        Text(title, color = colors.onSurface, style = MaterialTheme.customTypography.title_XL)
        if (description != null) {
            RichText(
                fullText = textLength?.let { description.take(it) } ?: description,
                highlightText = descriptionHighlight,
                color = colors.onSurface,
                onHighlightedTextClick = onClick,
            )
        }
    }
}
