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
}
