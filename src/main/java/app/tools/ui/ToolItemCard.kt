package app.tools.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jallania.applockpro.features.settings.data.model.ToolItem
import tools.ToolItemViews
import tr.com.sytavex.common.compose.components.text.AppText
import tr.com.sytavex.common.compose.components.text.AppTextType
import tr.com.sytavex.common.compose.theme.CustomColors
import tr.com.sytavex.common.compose.theme.customColors

/**
 * One card of the tools list: the tool row (ToolRowContent, also app.conversation2.SwitchLambda
 * kind 12: icon, title, subtitle, arrow and ad badge) on the theme's surface variant; a tap on the card runs [onClick]. A null [modifier]
 * means none.
 */
@Composable
fun ToolItemCard(item: ToolItem, onClick: () -> Unit, modifier: Modifier?) {
    val colors = MaterialTheme.customColors
    Surface(
        onClick = onClick,
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = colors.surfaceVariant,
    ) {
        ToolRowContent(item, colors)
    }
}

@Composable
internal fun ToolRowContent(item: ToolItem, colors: CustomColors) {
    val startPadding = 16.dp
    val verticalPadding = 18.dp
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = startPadding, top = verticalPadding, end = 0.dp, bottom = verticalPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ToolItemViews.ToolIcon(item, Modifier.size(42.dp))
            Column(
                modifier = Modifier.weight(1.0f, true).padding(start = startPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppText(
                        modifier = Modifier.weight(1.0f, true), text = item.title, type = AppTextType.TITLE_M,
                        color = colors.onSecondary, textAlign = TextAlign.Start, maxLines = 1,
                    )
                    if (item.isNewIcon) {
                        Spacer(Modifier.width(8.dp))
                        ToolItemViews.NewBadge()
                    }
                }
                val subtitle = item.subtitle
                // The subtitle line is left out when subtitle is null or isBlank returns true for it.
                if (subtitle != null && !subtitle.isBlank()) {
                    AppText(
                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp), text = item.subtitle.toString(),
                        type = AppTextType.BODY_M, color = colors.onSurfaceVariant, textAlign = TextAlign.Start,
                        maxLines = 2, maxLinesOverflow = TextOverflow.Ellipsis,
                    )
                }
            }
            Image(
                painterResource(2131231786), null, Modifier.padding(start = 8.dp, end = 24.dp),
                colorFilter = ColorFilter.tint(colors.onSurfaceVariant),
            )
        }
        // The ad badge is a child of the outer box rather than of the row.
        if (item.hasAd) {
            ToolItemViews.AdBadge(Modifier.align(Alignment.TopEnd))
        }
    }
}
