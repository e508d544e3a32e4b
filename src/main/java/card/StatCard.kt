package card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/** How a stat card is coloured: the primary and secondary figures, or the plain surface. */
enum class StatCardStyle { PRIMARY, SECONDARY, PLAIN }

/**
 * One figure of the reward screen's stats row: [title] over [value], tappable when [isClickable].
 * Sized so that the row's three cards fit a 320dp-wide phone; the trailing content keeps its room.
 */
@Composable
fun StatCard(
    value: String,
    title: String,
    style: StatCardStyle = StatCardStyle.PLAIN,
    isClickable: Boolean = false,
    valueColor: Color? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    val colors = MaterialTheme.customColors
    val background = when (style) {
        StatCardStyle.PRIMARY -> colors.primaryContainer
        StatCardStyle.SECONDARY -> colors.secondaryContainer
        StatCardStyle.PLAIN -> colors.surfaceVariant
    }
    Column(
        modifier = Modifier
            .background(background, RoundedCornerShape(12.dp))
            .clickable(enabled = isClickable, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, color = colors.onSurfaceVariant)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(value, Modifier.weight(1f, fill = false), color = valueColor ?: colors.onSurface, style = MaterialTheme.customTypography.title_L)
            trailingContent?.invoke()
        }
    }
}
