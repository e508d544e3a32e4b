/*
 * Draws one summary row: a tinted circular badge holding badgeCount, followed by the item's amount
 * and place on one line. Colors and text styles come from the passed theme objects rather than
 * from MaterialTheme. As an extension on ColumnScope, it can only be called inside a Column's
 * content.
 */
package app.ui.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.reward2.RewardPrizeItem
import tr.com.sytavex.common.compose.theme.CustomColors
import tr.com.sytavex.common.compose.theme.CustomTypography

@Composable
fun ColumnScope.SummaryCard(
    colors: CustomColors,
    badgeCount: Int,
    item: RewardPrizeItem,
    typography: CustomTypography
) {
    // Fills the width but pads only the start, so the centered group sits in the middle of the
    // width left after that 16dp.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The circle has a fixed 30dp size and does not grow with the number it holds. Its fill is
        // the primary color at 15% alpha, behind text drawn in full primary.
        Box(
            modifier =
                Modifier
                    .size(30.dp)
                    .background(colors.primary.copy(alpha = 0.15f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The string template renders the raw count, for example 12 becomes "12" and -1
            // becomes "-1".
            Text(
                text = "$badgeCount",
                color = colors.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

        // Keeps 16dp between the badge and the text group.
        Spacer(modifier = Modifier.width(16.dp))

        // The headline amount and the smaller place label share a vertical center line, 10dp
        // apart.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = item.amount,
                color = colors.onPrimaryContainer,
                style = typography.headline_M
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = item.place,
                color = colors.onPrimaryContainer,
                style = typography.label_L
            )
        }
    }
}
