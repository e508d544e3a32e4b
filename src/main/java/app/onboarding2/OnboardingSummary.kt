/*
 * Draws one summary row for a set of onboarding apps: an item grid on the left, a title with the
 * item count, an optional one-line preview of the first three items, and a selection badge on the
 * right. The textSize value is applied as a color alpha: full for the title, 60 percent of it for
 * the preview.
 */
package app.onboarding2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.theme.customTypography
import vq.JoinTransform
import app.onboarding.OnboardingAppItem

class OnboardingSummary(
    val names: ArrayList<OnboardingAppItem>,
    val checked: Boolean,
    val textSize: Float,
    val title: String,
) {
    @Composable
    operator fun invoke() {
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            PanelComponents.ListItemGrid(names)
            Spacer(Modifier.width(12.dp))
            // Weight 1 gives this column all the width left between the grid and the badge, so
            // long text never pushes the badge off the row.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // fill = false lets the title shrink to fit, so the count label beside it
                    // stays visible, without stretching short titles.
                    Text(
                        title,
                        modifier = Modifier.weight(1f, fill = false),
                        color = PanelComponents.DarkNavy.copy(alpha = textSize),
                        style = customTypography.title_S2,
                    )
                    Spacer(Modifier.width(6.dp))
                    PanelComponents.CountLabel(names.size)
                }
                // Preview of the first three names
                val summary = names.take(3).joinToString(
                    ", ",
                    transform = remember { JoinTransform(13) },
                )
                // With no items the joined preview is blank, so neither the spacer nor the preview
                // text is drawn.
                if (!summary.isBlank()) {
                    Spacer(Modifier.height(2.dp))
                    // Alpha scales with textSize: 1.0 gives 0.6, and 0.5 gives 0.3.
                    Text(
                        text = summary,
                        color = PanelComponents.DarkNavy.copy(alpha = textSize * 0.6f),
                        maxLines = 1,
                        style = customTypography.label_S2.copy(textAlign = TextAlign.Start),
                    )
                }
            }
            Spacer(Modifier.width(8.dp))
            PanelComponents.SelectableBadge(checked)
        }
    }
}
