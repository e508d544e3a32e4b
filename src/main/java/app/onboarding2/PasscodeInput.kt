package app.onboarding2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/**
 * The onboarding's passcode entry for [type], written as that type's lock screen reads it: PIN
 * digits (four or six for the fixed-length PINs), a pattern's dots by index 0-8 row by row (each
 * once), or a knock code's cells 0-3. Each key hands the whole entry to [onValue]; the delete key
 * empties it and calls [onClear]. Dots and cells are labelled from 1.
 */
@Composable
fun PasscodeInput(type: PasswordTypeModel, onValue: (String) -> Unit, onClear: () -> Unit, modifier: Modifier) {
    val colors = MaterialTheme.customColors
    var entered by remember { mutableStateOf("") }
    val keys = when (type.enum) {
        PasswordType.TYPE_PATTERN -> (0..8).map { it.toString() }.chunked(3)
        PasswordType.TYPE_KNOCK -> (0..3).map { it.toString() }.chunked(2)
        else -> "1234567890".map { it.toString() }.chunked(3)
    }
    val maxLength = when (type.enum) {
        PasswordType.TYPE_PIN_4_DIGIT -> 4
        PasswordType.TYPE_PIN_6_DIGIT -> 6
        PasswordType.TYPE_PATTERN -> 9
        else -> Int.MAX_VALUE
    }
    val isPin = type.enum != PasswordType.TYPE_PATTERN && type.enum != PasswordType.TYPE_KNOCK
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text("●".repeat(entered.length), color = colors.onPrimary, style = customTypography.title_L)
        keys.forEach { row ->
            Row {
                row.forEach { key ->
                    val enabled = entered.length < maxLength && !(type.enum == PasswordType.TYPE_PATTERN && key in entered)
                    TextButton(
                        onClick = {
                            entered += key
                            onValue(entered)
                        },
                        modifier = Modifier.size(64.dp),
                        enabled = enabled,
                    ) {
                        Text(
                            if (isPin) key else (key.toInt() + 1).toString(),
                            color = colors.onPrimary.copy(alpha = if (enabled) 1f else 0.4f),
                            style = customTypography.title_L,
                        )
                    }
                }
            }
        }
        TextButton(onClick = {
            entered = ""
            onClear()
        }) { Text(stringResource(R.string.delete), color = colors.onPrimary) }
    }
}
