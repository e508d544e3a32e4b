package app.lock.tooltip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.dispatch5.CardTextContent
import app.dispatch5.DelayedHideAction
import app.dispatch5.TextUpdateAction
import app.lock.tabs.TooltipState
import com.jallania.applockpro.R
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/**
 * The lock hint over the lock list: shown while [state] is visible, it hides itself after
 * [durationMillis]; a tap hides it and runs [onClick].
 */
@Composable
fun LockTooltip(
    state: TooltipState,
    modifier: Modifier,
    width: Dp,
    height: Dp,
    durationMillis: Long,
    onClick: () -> Unit,
) {
    val message = stringResource(R.string.apps_lock_hint)
    val visible = state.visible.value
    LaunchedEffect(visible, message) { TextUpdateAction(state, message).invoke(this) }
    LaunchedEffect(visible) { DelayedHideAction(state, durationMillis) {}.invoke(this) }
    if (visible) {
        val colors = MaterialTheme.customColors
        Card(
            modifier = modifier.width(width).heightIn(min = height).clickable {
                state.setVisible(false)
                onClick()
            },
            colors = CardDefaults.cardColors(containerColor = colors.primaryContainer),
        ) {
            CardTextContent(state, colors.onPrimaryContainer, MaterialTheme.customTypography.body_L).invoke(this)
        }
    }
}
