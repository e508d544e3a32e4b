package appsettings

import android.content.Context
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import app.ui.utils.AppHelpers

class NotificationFlowChecker(
    val settingsDataManager: SettingsDataManager,
) {
    /**
     * The feature flag is read first, so when it is off, the open count and permissions are not
     * checked. An open count of 2 or more is required.
     */
    fun isEligible(context: Context): Boolean {
        val enabled = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_NOTIFICATIONS_FLOW_ENABLED)
        return enabled &&
            settingsDataManager.openFirstAppCount >= 2 &&
            AppHelpers.hasOverlayAndBatteryPermission(context)
    }

    /**
     * The prompt's allow button: the remind time is stamped, so a refused system request is not
     * asked again before the wait ends.
     */
    fun onAllowClicked() {
        settingsDataManager.notificationRemindTime = System.currentTimeMillis()
    }

    /**
     * The prompt's deny button: each decline (counted up to 3) makes the wait before the next
     * prompt longer, and the wait starts now.
     */
    fun onDenyClicked() {
        val declineCount = settingsDataManager.notificationDeclineCount
        if (declineCount < 3) {
            settingsDataManager.notificationDeclineCount = declineCount + 1
        }
        settingsDataManager.notificationRemindTime = System.currentTimeMillis()
    }
}
