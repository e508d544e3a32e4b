/*
 * Renders one prize row with a rank badge and the item label on the left, which take all leftover
 * width, and a right-aligned title with an optional subtitle. Levels 1 to 3 show one of three
 * images. Any other level, including zero or a negative value, is drawn as bold number text that
 * shrinks until it fits.
 */
package app.ui.info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import images.ResourceImage
import app.reward.detail.RewardDetailPrizeItem
import tr.com.sytavex.common.compose.theme.CustomColors
import tr.com.sytavex.common.compose.theme.CustomTypography

@Composable
internal fun ColumnScope.ItemCardContent(
    level: Int,
    colors: CustomColors,
    item: RewardDetailPrizeItem,
    typography: CustomTypography,
    title: String,
    subtitle: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            // Both branches take a 46 dp wide slot, so the label after them starts at the same
            // offset for every level.
            if (level in 1..3) {
                val res = when (level) {
                    1 -> 2131231846
                    2 -> 2131231848
                    else -> 2131231847
                }
                ResourceImage(res, modifier = Modifier.width(46.dp).size(32.dp))
            } else {
                // The state is keyed on level, so a new level starts again at 28 sp instead of
                // keeping a size shrunk for an earlier number.
                var fontSize by remember(level) { mutableStateOf(28.sp) }
                Text(
                    text = level.toString(),
                    modifier = Modifier.width(46.dp),
                    color = colors.primary,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    onTextLayout = { result ->
                        if (result.didOverflowWidth) {
                            // Each layout that overflows cuts the size by 10%, and the state
                            // change lays the text out again: 28 sp becomes 25.2, then 22.68, and
                            // so on until the number fits in 46 dp on one line.
                            fontSize = fontSize * 0.9f
                        }
                    }
                )
            }
            Text(item.label, color = colors.tertiary, style = typography.label_L)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(title, color = colors.onPrimaryContainer, style = typography.headline_M)
            // An empty subtitle is left out, so the title sits alone in the column.
            if (subtitle.isNotEmpty()) {
                Text(subtitle, color = colors.onPrimaryContainer, style = typography.body_S)
            }
        }
    }
}
