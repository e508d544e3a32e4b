/*
 * Runs one ResumedAnalyticsJob, built once from the stored dependencies, each time the lifecycle
 * owner reaches RESUMED. Each run is cancelled when the owner drops below RESUMED, and invoke
 * stays suspended until the lifecycle is destroyed. Because the same instance serves every resume,
 * any state it holds carries over between runs.
 */
package app.settings2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.settings3.SettingsViewModel
import appsettings.NotificationFlowChecker
import kotlinx.coroutines.CoroutineScope

class AnalyticsLifecycleJob(private val lifecycleOwner: androidx.lifecycle.LifecycleOwner, private val viewModel: SettingsViewModel, private val context: Context, private val analyticsFacade: tr.com.sytavex.common.analytics.provider.AnalyticsFacade, private val reporter: NotificationFlowChecker, private val state: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        this.lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, ResumedAnalyticsJob(this.viewModel, this.context, this.analyticsFacade, this.reporter, this.state))
    }
}
