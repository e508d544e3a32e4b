/*
 * Shows the first onboarding page and, before moving on, requests the notification permission
 * where the platform requires it. OnboardingStep wraps the continue callback in that request and
 * passes it to OnboardingScreen, which places the page content in a scaffold with a top bar and a
 * continue button.
 */
package app.onboarding2

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import scaffold.OnboardingScaffold
import tr.com.sytavex.common.compose.theme.customColors

val gapSmall = 8.dp

val iconSize = 52.dp

@Composable
fun OnboardingStep(
    onContinue: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The result callback ignores whether the permission was granted, so onContinue runs after the
    // dialog closes in either case.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        onContinue()
    }
    // The permission is only requested where the system asks for it; otherwise go on directly.
    val stableOnContinue = remember(launcher, onContinue) {
        {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 onward; below that, no
            // dialog is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                onContinue()
            }
        }
    }
    OnboardingScreen(
        onContinue = stableOnContinue,
        modifier = modifier,
    )
}

@Composable
fun OnboardingScreen(
    onContinue: () -> Unit,
    modifier: Modifier,
) {
    val colors = MaterialTheme.customColors

    // The content slot always renders page 0, so this screen shows only the welcome layout.
    OnboardingScaffold(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        topBar = { OnboardingTopBar() },
        bottomBar = { ContinueButton(onClick = onContinue) },
        content = {
            OnboardingContent(
                colors = colors,
                pageIndex = 0,
            )
        },
    )
}
