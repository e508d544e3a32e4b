/*
 * Composable that renders the ads screen inside the app theme, supplying it the fragment's view
 * model, analytics facade and ads holder.
 */
package app.ralrenor

import androidx.compose.runtime.Composable
import app.ads.host.AdsScreen
import com.jallania.applockpro.features.notification_security_compose.NotificationSettingsFragment
import tr.com.sytavex.common.compose.theme.AppLockProTheme

@Composable
fun NotificationSettingsComposable(fragment: NotificationSettingsFragment) {
    AppLockProTheme {
        AdsScreen(
            fragment.viewModel,
            fragment,
            fragment.analyticsFacade,
            fragment.adsHolder
        )
    }
}
