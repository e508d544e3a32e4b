package app.lock.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jallania.applockpro.R
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/**
 * A message card at the bottom of the lock list: title, text and a close button.
 */
@Composable
fun BottomMessage(modifier: Modifier, title: String, text: String, onDismiss: () -> Unit) {
    val colors = MaterialTheme.customColors
    Card(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        colors = CardDefaults.cardColors(containerColor = colors.primaryContainer),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(title, color = colors.onPrimaryContainer, style = MaterialTheme.customTypography.title_XL)
            Text(text, color = colors.onPrimaryContainer, style = MaterialTheme.customTypography.body_L)
            TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                Text(stringResource(R.string.close))
            }
        }
    }
}
