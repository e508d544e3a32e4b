/*
 * Renders the header row of a settings group: the group icon, its name and an arrow that points
 * down when the group is expanded and right when it is collapsed. The expanded state comes only
 * from parent.isExpanded. A tap just calls onClick, so the caller must flip that flag for the
 * arrow, tint and divider to change.
 */
package app.settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import tr.com.sytavex.common.compose.components.text.AppText
import tr.com.sytavex.common.compose.components.text.AppTextType
import tr.com.sytavex.common.compose.theme.customColors

@Composable
fun SettingsParentItem(
    parent: StateSettingsModel.SettingsParent,
    onClick: () -> Unit
) {
    val customColors = MaterialTheme.customColors
    // When expanded, both the icon and the title use the primary color, and when collapsed both
    // use onSurfaceVariant. Deriving it once keeps the two in step.
    val tint = if (parent.isExpanded) customColors.primary else customColors.onSurfaceVariant
    // The whole header, not just the arrow, is the click target.
    Column (modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = parent.icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(tint),
                modifier = Modifier
                    .padding(start = 24.dp)
                    .size(24.dp)
            )
            // weight(1f) lets the title fill the space between icon and arrow. Its 20dp vertical
            // padding sets the row height, since the Row itself has no padding.
            AppText(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp, vertical = 20.dp),
                text = parent.name,
                type = AppTextType.HEADLINE_XS,
                color = tint,
                textAlign = TextAlign.Start,
                maxLines = 1,
                maxLinesOverflow = TextOverflow.Ellipsis
            )

            // The arrows keep onSurfaceVariant in both states; only the icon and title switch to
            // the primary tint.
            if (parent.isExpanded) {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(customColors.onSurfaceVariant),
                    modifier = Modifier.padding(end = 24.dp)
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(customColors.onSurfaceVariant),
                    modifier = Modifier.padding(end = 24.dp)
                )
            }
        }
        // Unlike the inset divider on child rows, this one spans the full width and is drawn only
        // while the group is expanded.
        if (parent.isExpanded) {
            HorizontalDivider(modifier = Modifier, thickness = 1.dp, color = customColors.surfaceVariant)
        }

    }
}
