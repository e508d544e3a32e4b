package tools

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallania.applockpro.features.settings.data.model.ToolItem
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/** Pieces of a row of the tools list. */
object ToolItemViews {

    /** The tool's icon drawable. */
    @Composable
    fun ToolIcon(item: ToolItem, modifier: Modifier = Modifier) {
        AndroidView(
            factory = { context -> ImageView(context) },
            modifier = modifier,
            update = { iconView -> iconView.setImageDrawable(item.icon) },
        )
    }

    /** The "new" mark next to a tool's title. */
    @Composable
    fun NewBadge(modifier: Modifier = Modifier) {
        Badge("NEW", modifier)
    }

    /** The ad mark of a tool that shows an ad. */
    @Composable
    fun AdBadge(modifier: Modifier = Modifier) {
        Badge(stringResource(com.torlelix.applocker.R.string.ad), modifier)
    }

    @Composable
    private fun Badge(text: String, modifier: Modifier) {
        Box(
            modifier = modifier
                .background(MaterialTheme.customColors.primary, RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp, vertical = 2.dp),
        ) {
            Text(text, color = MaterialTheme.customColors.onPrimary, style = MaterialTheme.customTypography.label_S)
        }
    }
}
