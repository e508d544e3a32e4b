/*
 * A no-argument callback for the notification settings fragment. Mode 0 turns the switch off and
 * refreshes the view; any other mode opens the system notification-listener settings.
 */
package notifications

import android.content.Intent
import com.jallania.applockpro.features.notification_security.presentation.fragment.NotificationSettingsFragment
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper

class NotificationSettingsAction(
    private val fragment: NotificationSettingsFragment,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                val c = fragment
                (c.binding.switchView as CustomSettingSwitch).setChecked(false)
                // The switch is unchecked first, so updateViewState sees the new state.
                c.updateViewState()
            }
            else -> {
                // The flag is set before startActivity, so it already reads true when the app
                // hands off to system settings.
                PreventDismissHelper.mainPreventDismiss = true
                val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                fragment.startActivity(intent)
            }
        }
    }
}
