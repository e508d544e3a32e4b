package prize

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reward.detail.RewardDetailPrizeItem
import app.ui.info.ItemCardContent
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/** One prize of the reward screen's list: its place in the list and its label (ItemCardContent). */
@Composable
fun PrizeRow(number: Int, item: RewardDetailPrizeItem, modifier: Modifier) {
    val colors = MaterialTheme.customColors
    Column(modifier = modifier.background(colors.surfaceVariant, RoundedCornerShape(12.dp))) {
        ItemCardContent(number, colors, item, MaterialTheme.customTypography, title = "", subtitle = "")
    }
}
