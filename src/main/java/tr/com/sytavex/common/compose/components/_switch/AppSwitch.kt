/*
 * Draws a fixed-size Material 3 switch whose thumb, track and border colors for each state come
 * from the app's custom theme colors, and shows it in checked and unchecked previews under the
 * light and dark themes. The switch holds no state of its own: the caller passes checked in and
 * receives each toggle through onCheckedChange.
 */
package tr.com.sytavex.common.compose.components._switch

import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.theme.AppLockProTheme
import tr.com.sytavex.common.compose.theme.ThemeType
import tr.com.sytavex.common.compose.theme.customColors

/**
 * Each color default reads MaterialTheme.customColors where the call is made, so the same call
 * takes on the colors of whichever theme encloses it; any single color can still be overridden by
 * the caller.
 */
@Composable
fun AppSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    width: Dp = 50.dp,
    height: Dp = 40.dp,
    checkedThumbColor: Color = MaterialTheme.customColors.primary,
    checkedTrackColor: Color = MaterialTheme.customColors.surfaceContainer10,
    uncheckedThumbColor: Color = MaterialTheme.customColors.surfaceVariant,
    uncheckedTrackColor: Color = MaterialTheme.customColors.outlineVariant40,
    checkedBorderColor: Color = MaterialTheme.customColors.surfaceContainer10,
    uncheckedBorderColor: Color = MaterialTheme.customColors.outlineVariant40
) {
    // The receiver scope lets the icon and disabled color arguments name colorScheme members such
    // as surface and onSurface directly; those colors follow the theme and have no parameters to
    // override them.
    with(MaterialTheme.colorScheme) {
        // The size is chained after the caller's modifier, so a size the caller has already set
        // constrains this one; otherwise the switch is laid out at exactly width by height, 50 by
        // 40 dp by default.
        val switchModifier = modifier.size(width, height)

        // A tap hands the flipped value to onCheckedChange and the switch draws its checked or
        // unchecked colors; the state changes only when the caller changes checked.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = switchModifier,
            thumbContent = null,
            enabled = true,
            colors = SwitchDefaults.colors(
                checkedThumbColor = checkedThumbColor,
                checkedTrackColor = checkedTrackColor,
                checkedBorderColor = checkedBorderColor,
                checkedIconColor = onPrimaryContainer,
                uncheckedThumbColor = uncheckedThumbColor,
                uncheckedTrackColor = uncheckedTrackColor,
                uncheckedBorderColor = uncheckedBorderColor,
                uncheckedIconColor = surfaceContainerHighest,
                disabledCheckedThumbColor = surface.copy(alpha = 1f).compositeOver(surface),
                disabledCheckedTrackColor = onSurface.copy(alpha = 0.12f).compositeOver(surface),
                disabledCheckedBorderColor = Color.Transparent,
                disabledCheckedIconColor = onSurface.copy(alpha = 0.38f).compositeOver(surface),
                disabledUncheckedThumbColor = onSurface.copy(alpha = 0.38f).compositeOver(surface),
                disabledUncheckedTrackColor = surfaceContainerHighest.copy(alpha = 0.12f).compositeOver(surface),
                disabledUncheckedBorderColor = onSurface.copy(alpha = 0.12f).compositeOver(surface),
                disabledUncheckedIconColor = surfaceContainerHighest.copy(alpha = 0.38f).compositeOver(surface),
            ),
        )
    }
}

// Light Theme Previews
@Composable
fun SettingsSwitchPreview_Checked() {
    // The light theme wraps the call so the customColors defaults resolve to the light palette,
    // and the empty callback leaves checked fixed at true.
    AppLockProTheme(themeType = ThemeType.LIGHT) {
        AppSwitch(
            checked = true,
            onCheckedChange = { }
        )
    }
}

@Composable
fun SettingsSwitchPreview_Unchecked() {
    AppLockProTheme(themeType = ThemeType.LIGHT) {
        AppSwitch(
            checked = false,
            onCheckedChange = { }
        )
    }
}

// Dark Theme Previews
@Composable
fun SettingsSwitchPreview_Checked_Dark() {
    // Under the dark theme the same defaults resolve to the dark palette, which lets the two
    // checked previews be compared side by side.
    AppLockProTheme(themeType = ThemeType.DARK) {
        AppSwitch(
            checked = true,
            onCheckedChange = { }
        )
    }
}

@Composable
fun SettingsSwitchPreview_Unchecked_Dark() {
    AppLockProTheme(themeType = ThemeType.DARK) {
        AppSwitch(
            checked = false,
            onCheckedChange = { }
        )
    }
}
