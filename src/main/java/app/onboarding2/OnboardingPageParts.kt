package app.onboarding2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jallania.applockpro.R
import tr.com.sytavex.common.compose.theme.CustomColors
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/**
 * Registers a launcher for the system's "display over other apps" screen of this app and returns
 * the call that opens it. On return from that screen [isGranted] is asked afresh, and
 * [onGranted] runs only when it answers true.
 */
@Composable
fun permissionLauncher(isGranted: () -> Boolean, onGranted: () -> Unit): (Context) -> Unit {
    val check = rememberUpdatedState(isGranted)
    val granted = rememberUpdatedState(onGranted)
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (check.value()) granted.value()
    }
    return remember(launcher) {
        { context: Context ->
            launcher.launch(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
            )
        }
    }
}

/** The full-width button that asks for the permission. */
@Composable
fun PermissionButton(onClick: () -> Unit) {
    PermissionButtonText(stringResource(R.string.setup_allow), onClick)
}

/** The privacy note under the permission button. */
@Composable
fun PermissionFooter(colors: CustomColors) {
    Text(
        text = stringResource(R.string.onboarding_privacy_short),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        color = colors.onPrimary.copy(alpha = 0.7f),
        style = customTypography.body_S.copy(textAlign = TextAlign.Center),
    )
}

/** The onboarding's top bar: the app's name, centred. */
@Composable
fun OnboardingTopBar() {
    val colors = MaterialTheme.customColors
    Text(
        text = stringResource(R.string.app_name),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
        color = colors.onPrimary,
        style = customTypography.title_M.copy(textAlign = TextAlign.Center),
    )
}

/** The onboarding's bottom button that moves on to the next step. */
@Composable
fun ContinueButton(onClick: () -> Unit) {
    val colors = MaterialTheme.customColors
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp).height(52.dp),
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(containerColor = colors.onPrimary, contentColor = colors.primary),
    ) {
        Text(text = stringResource(R.string.compose_button_continue), style = customTypography.title_M)
    }
}

/** Setup page 1's header card: what the app protects and how. */
@Composable
fun HeaderBox(modifier: Modifier) {
    val colors = MaterialTheme.customColors
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(colors.onBackground.copy(alpha = 0.14f))
            .padding(horizontal = 20.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.onboarding_header_title),
            color = colors.onPrimary,
            style = customTypography.title_M.copy(textAlign = TextAlign.Center),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.onboarding_header_description),
            color = colors.onPrimary.copy(alpha = 0.85f),
            style = customTypography.body_S.copy(textAlign = TextAlign.Center),
        )
    }
}

/** The last setup page's action: opens this app's page in the system settings. */
@Composable
fun ActionButton() {
    val context = LocalContext.current
    PermissionButtonText(stringResource(R.string.setup_go_to_settings)) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

/** The "Upgrade" prompt under the last setup page; tapping it runs [onClick] when one is given. */
@Composable
fun premiumPrompt(onClick: (() -> Unit)?) {
    val colors = MaterialTheme.customColors
    Text(
        text = stringResource(R.string.premium_upgrade),
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = colors.onPrimary,
        style = customTypography.title_M.copy(textAlign = TextAlign.Center),
    )
}

@Composable
private fun PermissionButtonText(text: String, onClick: () -> Unit) {
    val colors = MaterialTheme.customColors
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(52.dp),
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(containerColor = colors.onPrimary, contentColor = colors.primary),
    ) {
        Text(text = text, style = customTypography.title_M)
    }
}
