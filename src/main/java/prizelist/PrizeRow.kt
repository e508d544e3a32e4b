package prizelist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reward2.RewardPrizeItem
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/** One prize of the raffle join screen's list: its number in the list, the place and the amount. */
@Composable
fun PrizeRow(number: Int, item: RewardPrizeItem, modifier: Modifier) {
    val colors = MaterialTheme.customColors
    Row(
        modifier = modifier
            .background(colors.surfaceVariant, RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("$number", color = colors.primary, style = MaterialTheme.customTypography.title_S)
        Text(item.place, color = colors.onSurface, modifier = Modifier.weight(1f))
        Text(item.amount, color = colors.onSurface, style = MaterialTheme.customTypography.title_S)
    }
}
