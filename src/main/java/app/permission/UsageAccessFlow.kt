/*
 * Checks usage access with the settings intent off the main thread. On success it opens usage
 * access, either directly or, when a feature flag is on, after analytics logging in a new
 * coroutine. Otherwise it emits completion.
 */
package app.permission

import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

private suspend fun UsageAccessFlow(viewModel: PermissionBridgeViewModel) {

    val usageIntent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)

    val canDraw =
        withContext(Dispatchers.IO) {
            UsageAccessCheck(viewModel, usageIntent)
        }

    if (canDraw) {

        if (!HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_USAGE_STATES_GO_DIRECTLY)) {
            // Old flow: open the usage access settings directly
            viewModel.openUsageAccess(usageIntent)
        } else {
            // Open the specific usage access screen or fall back
            AnalyticsLogger.usageAccessAction()
            AnalyticsLogger.log("PermissionBridgeViewModel", "openSpecificUsageAccessOrFallback")

            // With the flag on, openUsageAccess runs in a separate viewModelScope coroutine, so
            // this flow returns without waiting for it.
            viewModel.viewModelScope.launch {
                viewModel.openUsageAccess(usageIntent)
            }
        }

    } else {
        viewModel.completions.emit(Unit)
    }
}
