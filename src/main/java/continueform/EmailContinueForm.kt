package continueform

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/** One figure of the raffle join screen's top row (time left, tickets): [label] over [text]. */
@Composable
fun EmailContinueForm(
    text: String,
    label: String,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    val colors = MaterialTheme.customColors
    Column(
        modifier = Modifier
            .background(colors.surfaceVariant, RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(label, color = colors.onSurfaceVariant)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(text, color = colors.onSurface, style = MaterialTheme.customTypography.title_XL)
            trailingIcon?.invoke()
        }
    }
}
