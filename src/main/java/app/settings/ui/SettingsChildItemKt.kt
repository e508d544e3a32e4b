/*
 * Renders one settings entry as a tappable row: a tinted icon, a one-line title above a
 * description of up to two lines, and a trailing element picked from the child's fields. The
 * trailing element is a copy icon for the USER_ID entry, a switch for entries flagged as switches,
 * or a faded forward arrow otherwise. The caller supplies the click and toggle callbacks and
 * decides whether a divider follows the row.
 */
package app.settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import tr.com.sytavex.common.compose.components._switch.AppSwitch
import tr.com.sytavex.common.compose.components.text.AppText
import tr.com.sytavex.common.compose.components.text.AppTextType
import tr.com.sytavex.common.compose.theme.customColors

/**
 * The checked state is read from child.isChecked and toggles only go out through onCheckedChange,
 * so the caller must update the model for the switch to move.
 */
@Composable
fun SettingsChildItem(
    child: StateSettingsModel.SettingsParent.SettingsChild,
    onItemClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    showDivider: Boolean
) {
    // Theme colors are read once so the icon, texts and divider all tint from the same custom
    // palette.
    val customColors = MaterialTheme.customColors
    // The click is attached to the outer Column, so a tap anywhere in the row, divider included,
    // calls onItemClick.
    Column(modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onItemClick)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The 24dp start padding plus the 24dp icon means the icon ends 48dp from the left
            // edge.
            Image(
                painter = painterResource(id = child.icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(customColors.onSecondary),
                modifier = Modifier
                    .padding(start = 24.dp)
                    .padding(top = 2.dp)
                    .size(24.dp)
            )

            // weight(1f) lets the text column take all width left after the icon and trailing
            // element, which keeps that element pinned to the right edge.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp, end = 16.dp)
            ) {
                AppText(
                    modifier = Modifier.fillMaxWidth(),
                    text = child.name,
                    type = AppTextType.SUBTITLE,
                    color = customColors.onSecondary,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    maxLinesOverflow = TextOverflow.Ellipsis
                )
                // Fixed 4dp gap between title and description.
                Spacer(modifier = Modifier.height(4.dp))
                AppText(
                    modifier = Modifier.fillMaxWidth(),
                    text = child.description,
                    type = AppTextType.BODY_M,
                    color = customColors.onSurfaceVariant,
                    textAlign = TextAlign.Start,
                    maxLines = 2,
                    maxLinesOverflow = TextOverflow.Ellipsis
                )
            }

            when {
                // This branch is tested before child.switch, so the USER_ID entry shows the copy
                // icon even if its switch flag is set.
                child.enum == StateSettingsModel.SettingsEnum.USER_ID -> {
                    // The copy icon calls the same onItemClick as the row, so tapping it does
                    // nothing different from tapping the row.
                    Image(
                        painter = painterResource(id = R.drawable.ic_copy),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(customColors.onSecondary),
                        modifier = Modifier
                            .padding(start = 0.dp, end = 24.dp)
                            .size(20.dp)
                            .clickable { onItemClick() }
                    )
                }

                // Only reached for entries that are not USER_ID.
                child.switch -> {
                    AppSwitch(
                        checked = child.isChecked,
                        onCheckedChange = onCheckedChange,
                        modifier = Modifier.padding(end = 16.dp)
                    )
                }

                else -> {
                    // Fallback for entries that are neither USER_ID nor switches; half alpha and
                    // 16dp size make the arrow lighter than the 20dp copy icon.
                    Image(
                        painter = painterResource(id = R.drawable.ic_go),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(customColors.onSurfaceVariant),
                        modifier = Modifier
                            .padding(end = 24.dp)
                            .size(16.dp)
                            .alpha(0.5f)
                    )
                }
            }
        }
        // The divider is inset 66dp from the start, so it begins to the right of the icon rather
        // than spanning the full width.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.padding(start = 66.dp),
                thickness = 1.dp,
                color = customColors.outlineVariant
            )
        }
    }
}
