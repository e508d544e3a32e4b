/*
 * Lays out one settings row with a tinted icon, a title and description stacked in a column, and a
 * switch, all on a rounded, filled background. The card holds no state of its own. The caller
 * supplies checked, and each toggle is forwarded through onCheckedChange, so the switch only moves
 * once the caller updates checked. Colours come from the theme's customColors, except for the icon
 * tint, which is read from a color resource. The private previews render it checked and unchecked
 * under the light and dark themes.
 */
package tr.com.sytavex.common.compose.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.R
import tr.com.sytavex.common.compose.components._switch.AppSwitch
import tr.com.sytavex.common.compose.components.text.AppText
import tr.com.sytavex.common.compose.components.text.AppTextType
import tr.com.sytavex.common.compose.theme.AppLockProTheme
import tr.com.sytavex.common.compose.theme.ThemeType
import tr.com.sytavex.common.compose.theme.customColors

/**
 * icon is a drawable resource id handed straight to painterResource.
 */
@Composable
fun AppSettingsSwitchCard(
    icon: Int,
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = MaterialTheme.customColors
    // Modifier order matters here: clip comes before background so the fill is rounded, and
    // padding comes last so it insets the content inside the coloured area rather than around it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colors.surfaceVariant)
            .padding(vertical = 8.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint replaces the drawable's own colours, so every icon shows in the single colour
        // R.color.main_greys_70, which does not change with the theme's customColors.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.main_greys_70))
        )
        Spacer(modifier = Modifier.width(14.dp))
        // weight(1f) gives the text column all the width left after the icon, both spacers and the
        // fixed switch box, so long text wraps instead of pushing the switch out of the row.
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            AppText(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                type = AppTextType.TITLE_S,
                color = colors.tertiary,
                textAlign = TextAlign.Start
            )
            AppText(
                modifier = Modifier.fillMaxWidth(),
                text = description,
                type = AppTextType.BODY_S,
                color = colors.onSecondary,
                textAlign = TextAlign.Start
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // A fixed 50dp box keeps the switch in the same horizontal position on every card,
        // whatever the length of the text.
        Box(
            modifier = Modifier.width(50.dp),
            contentAlignment = Alignment.Center
        ) {
            AppSwitch(
                checked = checked,
                onCheckedChange = onCheckedChange
            )
        }
    }
}

/**
 * The previews use a platform drawable, so they render without app icons; their callbacks do
 * nothing, so toggling in a preview leaves checked unchanged.
 */
@Preview
@Composable
private fun AppSettingsSwitchCardEnabledPreviewLight() {
    AppLockProTheme(ThemeType.LIGHT) {
        AppSettingsSwitchCard(
            icon = android.R.drawable.ic_lock_idle_lock,
            title = "Title",
            description = "Description",
            checked = true,
            onCheckedChange = {}
        )
    }
}

@Preview
@Composable
private fun AppSettingsSwitchCardEnabledPreviewDark() {
    AppLockProTheme(ThemeType.DARK) {
        AppSettingsSwitchCard(
            icon = android.R.drawable.ic_lock_idle_lock,
            title = "Title",
            description = "Description",
            checked = true,
            onCheckedChange = {}
        )
    }
}

@Preview
@Composable
private fun AppSettingsSwitchCardDisabledPreviewLight() {
    AppLockProTheme(ThemeType.LIGHT) {
        AppSettingsSwitchCard(
            icon = android.R.drawable.ic_lock_idle_lock,
            title = "Title",
            description = "Description",
            checked = false,
            onCheckedChange = {}
        )
    }
}

@Preview
@Composable
private fun AppSettingsSwitchCardDisabledPreviewDark() {
    AppLockProTheme(ThemeType.DARK) {
        AppSettingsSwitchCard(
            icon = android.R.drawable.ic_lock_idle_lock,
            title = "Title",
            description = "Description",
            checked = false,
            onCheckedChange = {}
        )
    }
}
