package app.settings2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.settings3.SettingsViewModel
import appsettings.NotificationFlowChecker
import kotlinx.coroutines.CoroutineScope
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

/**
 * The work of each resume of the settings screen (AnalyticsLifecycleJob): NotificationPromptCoroutine
 * refreshes the screen and may flag the notification prompt for display.
 */
class ResumedAnalyticsJob(
    private val viewModel: SettingsViewModel,
    private val context: Context,
    private val analyticsFacade: AnalyticsFacade,
    private val notificationFlowChecker: NotificationFlowChecker,
    private val state: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The prompt coroutine never suspends, so it runs straight through here.
        NotificationPromptCoroutine(viewModel, context, analyticsFacade, notificationFlowChecker, state, null)
            .invoke(coroutineScope, null)
    }
}
