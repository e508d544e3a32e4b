/*
 * Draws the hide-notification settings screen as a vertical stack: an optional close button, a
 * rounded row pairing a title with a switch, and a tappable premium row. The screen keeps no state
 * of its own; the switch position comes from uiState and each user action goes to a caller's
 * callback.
 */
package app.ads.host

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jallania.applockpro.R
import hidenotification.HideNotificationState
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/**
 * Content of the hide-notification screen: a close button when [onClose] is given, the switch
 * that turns hiding on or off ([onEvent] gets the new value), and the premium row
 * ([onOpenPremium]). Back runs [onDismiss].
 */
@Composable
fun AlertInIncorrectAdapter(
    uiState: HideNotificationState,
    contentPadding: PaddingValues,
    onEvent: (Boolean) -> Any?,
    onDismiss: () -> Unit,
    onOpenPremium: () -> Any?,
    onClose: (() -> Unit)?,
) {
    val colors = MaterialTheme.customColors
    // While this content is in composition, the system back press goes to onDismiss, whether or
    // not a close button is shown.
    BackHandler(onBack = onDismiss)
    // Background is applied before both paddings so it fills behind the contentPadding insets; the
    // 16dp margin is then added inside them.
    Column(
        modifier = Modifier.fillMaxSize().background(colors.background).padding(contentPadding).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A null onClose means no close button is drawn, while back still works through
        // BackHandler.
        if (onClose != null) {
            IconButton(onClick = onClose) {
                Icon(Icons.Rounded.Close, contentDescription = stringResource(R.string.close), tint = colors.onSurface)
            }
        }
        // clip comes before background so the fill takes the 12dp rounded shape, and the inner
        // padding comes last so it sits inside that fill.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(colors.surfaceVariant)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the switch leaves, which pushes the switch
            // to the row's end.
            Text(
                text = stringResource(R.string.hide_notification),
                modifier = Modifier.weight(1f),
                color = colors.onSurface,
                style = customTypography.title_M,
            )
            // The switch shows only uiState.isEnabled: a tap passes the new value to onEvent, and
            // the switch moves once the caller's state changes; onEvent's return value is dropped.
            Switch(checked = uiState.isEnabled, onCheckedChange = { onEvent(it) })
        }
        // clip precedes clickable so the press ripple stays inside the rounded shape, and padding
        // comes last so the whole padded area takes taps.
        Text(
            text = stringResource(R.string.premium),
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clickable { onOpenPremium() }
                .background(colors.surfaceVariant)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            color = colors.primary,
            style = customTypography.title_M,
        )
    }
}
