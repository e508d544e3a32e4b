/*
 * Fills a ClickableCard with one row inset by horizontalPadding on both sides: a leading image, a
 * title that takes the spare width, and a 15 dp trailing image.
 */
package app.ui.toggle

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.components.text.AppText
import tr.com.sytavex.common.compose.components.text.AppTextType
import tr.com.sytavex.common.compose.theme.CustomColors

@Composable
internal fun ColumnScope.TitleCardContent(
    enabled: Boolean,
    horizontalPadding: Dp,
    colors: CustomColors
) {
    // The alpha covers the whole row, so when enabled is false every child draws at half opacity.
    // The card background is drawn outside this row and is not faded.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (enabled) 1f else 0.5f)
            .padding(horizontal = horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both images pass a null contentDescription, so accessibility services treat them as
        // decorative and read only the title.
        Image(painter = painterResource(id = 2131232020), contentDescription = null)
        // The 8 dp start padding separates the title from the leading image, and weight(1f) pushes
        // the trailing image to the row's end.
        AppText(
            text = stringResource(id = 2132018866),
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            type = AppTextType.TITLE_S,
            color = colors.tertiary,
            textAlign = TextAlign.Start
        )
        Image(
            painter = painterResource(id = 2131232076),
            contentDescription = null,
            modifier = Modifier.size(15.dp)
        )
    }
}
