/*
 * Fills a SwitchCard with one row: a text label that takes all spare width and a compact 36 by 20
 * dp switch at the end.
 */
package app.ui.toggle

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.components._switch.AppSwitch
import tr.com.sytavex.common.compose.components.text.AppText
import tr.com.sytavex.common.compose.components.text.AppTextType
import tr.com.sytavex.common.compose.theme.CustomColors

@Composable
internal fun ColumnScope.SwitchCardContent(
    colors: CustomColors,
    startPadding: Dp,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) pushes the switch to the far end. startPadding is used for the label's start
        // inset and for the switch's end inset, so both edges sit the same distance from the card
        // sides.
        AppText(
            text = stringResource(id = 2132017964),
            modifier = Modifier
                .weight(1f)
                .padding(start = startPadding),
            type = AppTextType.TITLE_S,
            color = colors.tertiary,
            textAlign = TextAlign.Start
        )
        // This composable keeps no copy of the value, so checked comes from the caller on each
        // recomposition and changes go straight to onCheckedChange.
        AppSwitch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.padding(end = startPadding),
            width = 36.dp,
            height = 20.dp
        )
    }
}
