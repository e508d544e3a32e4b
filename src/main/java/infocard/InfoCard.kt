package infocard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/**
 * One card of the reward screen's info: the icon [icResId], [title] over [subTitle], and [user]
 * (a value such as the e-mail) at its end when given. Tappable when [onClick] is given.
 */
@Composable
fun InfoCard(icResId: Int, title: String, subTitle: String, user: String?, onClick: (() -> Unit)?) {
    val colors = MaterialTheme.customColors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.surfaceVariant, RoundedCornerShape(12.dp))
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(icResId), contentDescription = null, modifier = Modifier.size(32.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(title, color = colors.onSurface, style = MaterialTheme.customTypography.title_S)
            Text(subTitle, color = colors.onSurfaceVariant)
        }
        if (!user.isNullOrBlank()) Text(user, color = colors.primary)
    }
}
