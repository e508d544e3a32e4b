/*
 * Draws a single rounded info banner for the website blocker dialog: a lock icon beside a message
 * whose text includes the app's name. It takes no parameters and reads its colors from the custom
 * theme. Its look can therefore change only through the theme or the resources.
 */
package tr.com.sytavex.common.compose.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.R
import tr.com.sytavex.common.compose.components.text.AppText
import tr.com.sytavex.common.compose.components.text.AppTextType
import tr.com.sytavex.common.compose.theme.customColors

@Composable
fun WebsiteBlockerDialogContent() {
    val colors = MaterialTheme.customColors
    // The 4dp side padding sits outside the 20dp-rounded background, so the banner is inset from
    // the parent's edges. The Row's 16dp and 24dp padding falls inside the colored area.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        shape = RoundedCornerShape(20.dp),
        color = colors.infoContainer,
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 24.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The lock icon has no content description, so accessibility services read only the
            // message beside it.
            Icon(
                painter = painterResource(id = R.drawable.ic_website_blocker_lock),
                contentDescription = null,
                tint = colors.primary
            )
            AppText(
                text = stringResource(
                    R.string.website_blocker_password_lock_any_website_or_url,
                    stringResource(R.string.app_name)
                ),
                type = AppTextType.BODY_M,
                color = colors.primary,
            )
        }
    }
}
