/*
 * Composable callable that renders the settings dialogs inside the app theme. It pulls the view
 * model, analytics, ads, notification, premium and support helpers from the fragment it wraps.
 */
package app.settings.compose

import androidx.compose.runtime.Composable
import com.jallania.applockpro.features.settings_compose.ui.main.SettingsMainFragment
import settingsscreen.ShowSettingsDialogs
import tr.com.sytavex.common.compose.theme.AppLockProTheme

/**
 * Fragment properties are read each time invoke runs, not captured at construction.
 */
internal class SettingsMainLambda(
    private val fragment: SettingsMainFragment
) {

    @Composable
    operator fun invoke() {
        AppLockProTheme {
            ShowSettingsDialogs(
                viewModel = fragment.viewModel,
                context = fragment,
                analytics = fragment.analyticsFacade,
                adsHolder = fragment.adsHolder,
                notificationDialogShowHandler = fragment.notificationDialogShowHandler,
                premiumManager = fragment.premiumManager,
                zendeskSupportContextManager = fragment.zendeskSupportContextManager,
            )
        }
    }
}
