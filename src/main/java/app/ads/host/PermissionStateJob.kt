package app.ads.host

import android.content.Context
import androidx.compose.runtime.State
import app.ui.utils.AppHelpers
import hidenotification.HideNotificationState

/**
 * AdsScreen's effect on each change of the enabled flag: the notification service runs while
 * hiding is on and is stopped otherwise (as the fragment-based screen's updateViewState does).
 */
class PermissionStateJob(
    private val context: Context,
    private val uiState: State<HideNotificationState>,
) {
    suspend fun run() {
        if (uiState.value.isEnabled) {
            AppHelpers.startNotificationService(context)
        } else {
            AppHelpers.stopNotificationService(context)
        }
    }
}
