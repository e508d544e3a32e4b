/*
 * Receives the result of a permission screen launched by PermissionBridgeActivity and stops the
 * view model's permission check when the result code is not RESULT_OK. Both branches act the same
 * way and differ only in their analytics message.
 */
package permission

import app.analytics.AnalyticsLogger
import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.jallania.applockpro.features.main.presentation.activity.PermissionBridgeActivity

class PermissionResultCallback(
    val activity: PermissionBridgeActivity,
    val requestCode: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // 0 serves the overlay permission launcher, any other value the usage access launcher
        when (requestCode) {
            0 -> {
                // Any code other than RESULT_OK, such as RESULT_CANCELED, stops the check, while
                // RESULT_OK leaves it running.
                if (result.resultCode != RESULT_OK) {
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.log("PermissionBridgeActivity", "requestOverlayPermissionLauncher")
                    activity.viewModel.stopPermissionCheck()
                }
            }

            else -> {
                if (result.resultCode != RESULT_OK) {
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.log("PermissionBridgeActivity", "requestUsagePermissionLauncher")
                    activity.viewModel.stopPermissionCheck()
                }
            }
        }
    }
}
