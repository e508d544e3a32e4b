package app.content

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import tr.com.sytavex.common.compose.theme.CustomColors
import tr.com.sytavex.common.compose.theme.customTypography

/** Content of a chip; kind 13: the onboarding passcode page's selected lock type, its icon and name. */
fun SelectedPasswordTypeContent(
    kind: Int,
    colors: CustomColors,
    typeState: MutableState<PasswordTypeModel>,
): @Composable () -> Unit = {
    when (kind) {
        13 -> Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(typeState.value.icon), contentDescription = null, Modifier.size(20.dp), tint = colors.onPrimary)
            Spacer(Modifier.width(8.dp))
            Text(typeState.value.name, color = colors.onPrimary, style = customTypography.title_M)
        }
        else -> throw IllegalArgumentException("No content of kind $kind")
    }
}
