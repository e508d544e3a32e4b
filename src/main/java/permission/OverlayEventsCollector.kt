/*
 * Suspends while it collects the activity view model's request events and turns each one into a
 * permission screen launch through the activity's result launchers. collectLatest cancels the
 * handling of an event when a newer one arrives, though neither branch here suspends. For usage
 * requests on Xiaomi devices where isOnBoarding555 is false, a tips activity is also started with
 * key set to usage.
 */
package permission

import app.analytics.AnalyticsLogger
import android.content.Intent
import com.jallania.applockpro.features.main.presentation.activity.PermissionBridgeActivity
import com.jallania.applockpro.features.xiaomiTips.XiaomiTipsActivity
import kotlinx.coroutines.flow.collectLatest
import tr.com.sytavex.common.extension.isXiaomi
import app.permission.OverlayRequestEvent
import app.permission.RequestUsage

class OverlayEventsCollector(val activity: PermissionBridgeActivity) {
    suspend fun collect() =
        activity.viewModel.requestEvents.collectLatest {
            when (it) {
                is OverlayRequestEvent -> {
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.log("PermissionBridgeActivity", "observeViewModelEvents - RequestOverlay")
                    activity.overlayResultLauncher.launch(it.intent)
                }

                is RequestUsage -> {
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.log("PermissionBridgeActivity", "observeViewModelEvents - RequestUsage")
                    activity.usageResultLauncher.launch(it.intent)
                    if (!activity.settingsDataManager.isOnBoarding555 && isXiaomi()) {
                        val intent = Intent(activity, XiaomiTipsActivity::class.java)
                        intent.putExtra("key", "usage")
                        activity.startActivity(intent)
                    }
                }
            }
        }
}
