/*
 * Groups two flat, full-width cards drawn on the theme's surfaceVariant colour with zero
 * elevation. SwitchCard takes its height from a dimension resource and fills itself with
 * SwitchCardContent. ClickableCard is 60 dp high with rounder corners and fills itself with
 * TitleCardContent. Both read the same padding resource and pass it down, so the contents of the
 * two cards line up horizontally.
 */
package app.ui.toggle

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.theme.customColors

object CardComponents {

    /**
     * The shapes are built once and shared by every call, so they are not recreated on
     * recomposition.
     */
    private val smallShape = RoundedCornerShape(8.dp)
    private val largeShape = RoundedCornerShape(10.dp)

    /** A Card containing a Switch. */
    @Composable
    fun SwitchCard(
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val colors = MaterialTheme.customColors
        val startPadding = dimensionResource(id = 2131165298)

        Card(
            modifier = modifier
                .fillMaxWidth()
                .height(dimensionResource(id = 2131165303)),
            shape = smallShape,
            colors = CardDefaults.cardColors(
                containerColor = colors.surfaceVariant,
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        ) {
            SwitchCardContent(colors, startPadding, checked, onCheckedChange)
        }
    }

    /** A Clickable Card containing a title and icons. */
    @Composable
    fun ClickableCard(
        enabled: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val colors = MaterialTheme.customColors
        val startPadding = dimensionResource(id = 2131165298)
        val compactHeight = 60f

        // disabledContainerColor matches the enabled colour, so a disabled card keeps its
        // background. The Card's enabled flag governs clicks, and the dimmed look comes from
        // TitleCardContent, which also receives enabled and fades its row.
        Card(
            modifier =
                modifier
                    .fillMaxWidth()
                    .height(compactHeight.dp),
            shape = largeShape,
            enabled = enabled,
            colors =
                CardDefaults.cardColors(
                    containerColor = colors.surfaceVariant,
                    disabledContainerColor = colors.surfaceVariant,
                ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            onClick = onClick,
        ) {
            TitleCardContent(enabled, startPadding, colors)
        }
    }
}
