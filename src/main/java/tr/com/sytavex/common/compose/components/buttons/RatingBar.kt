/*
 * Draws a row of star icons for an integer rating and reports the tapped star's position. It keeps
 * no state, so the caller must pass the new value back as rating for the stars to change.
 */
package tr.com.sytavex.common.compose.components.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun RatingBar(
    rating: Int,
    onRatingChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    count: Int = 5,
    size: Float = 40f,
    color: Color = Color(0xFFFFC107)
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center) {
        // Stars up to the current rating are filled, the rest are outlined
        for (i in 1..count) {
            // Tapping star i reports i, so its 1-based index becomes the new rating; a rating of 0
            // leaves every star outlined, one above count fills them all, and count below 1 draws
            // nothing.
            Icon(
                imageVector = if (i <= rating) Icons.Filled.Star else Icons.Filled.StarBorder,
                contentDescription = null,
                tint = color,
                modifier = Modifier
                    .size(size.dp)
                    .clickable { onRatingChange(i) }
            )
        }
    }
}
