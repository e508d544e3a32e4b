/*
 * Turns the system's list of enabled notification listeners into a SettingsRefreshed event for the
 * view model. Each call reads the list afresh, so repeated calls report the current grant.
 */
package app.ads.host

import android.content.Context
import app.notify.HideNotificationViewModel
import androidx.core.app.NotificationManagerCompat
import hidenotification.HideNotificationEvent

class PackageCheckJob(
    private val viewModel: HideNotificationViewModel,
    private val context: Context,
) {
    // Reports whether this app is among the enabled notification listeners.
    suspend fun run() {
        val check = NotificationManagerCompat.getEnabledListenerPackages(context)
            .contains(context.packageName)
        viewModel.onEvent(HideNotificationEvent.SettingsRefreshed(check))
    }
}
