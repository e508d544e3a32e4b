/*
 * Shows the usage statistics screen as a date picker screen inside the app theme, using the
 * fragment's content value and its analytics facade.
 */
package app.usage2

import androidx.compose.runtime.Composable
import app.datepicker.DatePickerScreen
import com.jallania.applockpro.features.app_usage_compose.UsageStatsFragment
import tr.com.sytavex.common.compose.theme.AppLockProTheme

@Composable
fun UsageStatsComposable(fragment: UsageStatsFragment) {
    AppLockProTheme {
        DatePickerScreen(fragment.contentLazy.value, fragment, fragment.analyticsFacade)
    }
}
