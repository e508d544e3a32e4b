/*
 * Draws a loading placeholder for one row of a list: a card-like surface holding a 48dp fully
 * rounded block and a 24dp-high bar that fills the rest of the width. appShimmerFill paints both
 * shapes with the given style. The animating flag is passed as enabled to both fills, so they
 * always switch on and off together.
 */
package tr.com.sytavex.common.compose.components.shimmer.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.components.shimmer.data.ShimmerStyle
import tr.com.sytavex.common.compose.components.shimmer.data.appShimmerFill
import tr.com.sytavex.common.compose.theme.customColors

@Composable
fun ShimmerAppsRow(
  style: ShimmerStyle,
  animating: Boolean = true,
) {
  // This 12dp corner applies only to the outer surface; both placeholders use shimmerShape
  // instead.
  val shape = RoundedCornerShape(12.dp)
  // Fully rounded shape for the shimmer placeholders
  val shimmerShape = RoundedCornerShape(999.dp)
  // The theme's primaryContainer color and a 0.5dp shadow make the placeholder look like the card
  // it stands in for.
  Surface(
      modifier = Modifier.fillMaxWidth(),
      shape = shape,
      color = MaterialTheme.customColors.primaryContainer,
      shadowElevation = 0.5.dp,
  ) {
    // CenterVertically centres the 24dp bar against the 48dp block, leaving (48 − 24) / 2 = 12dp
    // above and below the bar.
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
      // sol küçük kare
      Box(
          modifier =
              Modifier.size(48.dp)
                  .appShimmerFill(
                      style = style,
                      shape = shimmerShape,
                      enabled = animating,
                  ),
      )
      // This fixed 8dp gap separates the block from the bar.
      Spacer(Modifier.width(8.dp))
      // A Row measures its children in order, so this last child's fillMaxWidth takes only the
      // width that is left. For example, on a 360dp-wide screen the bar gets 360 − 16 (padding) −
      // 48 − 8 = 288dp.
      Box(
          modifier =
              Modifier.fillMaxWidth()
                  .height(24.dp)
                  .appShimmerFill(
                      style = style,
                      shape = shimmerShape,
                      enabled = animating,
                  ),
      )
    }
  }
}
