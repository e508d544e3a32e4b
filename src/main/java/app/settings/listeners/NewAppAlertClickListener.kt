/*
 * Handles the new-app alert's two buttons, picked by the action code. Action 0 logs a skip and an
 * unlocked state, while any other value logs a save and asks the lock service to lock the package;
 * both paths then close the dialog.
 */
package app.settings.listeners

import android.content.Intent
import android.view.View
import com.jallania.applockpro.features.service.AppLockService
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent

class NewAppAlertClickListener(
    private val dialog: NewAppAlertDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                Analytics.instance().modalExit(dialog.context, "settings", "new_app_alert", "skip")
                dialog.analytics.trackEvent(
                    AnalyticsEvent.LockStateToggled(false, dialog.packageName, "New App Detected Alert")
                )
                dialog.dismiss()
            }
            else -> {
                Analytics.instance().modalExit(dialog.context, "settings", "new_app_alert", "save")
                val packageName = dialog.packageName
                dialog.analytics.trackEvent(
                    AnalyticsEvent.LockStateToggled(true, packageName, "New App Detected Alert")
                )
                // The package goes to the lock service as the "pck" extra next to the lock action
                // string, so the service has to read that same key.
                val serviceIntent = Intent(dialog.context, AppLockService::class.java)
                serviceIntent.action = "ACTION_LOCK_APP"
                serviceIntent.putExtra("pck", packageName)
                serviceIntent.addFlags(0)
                dialog.context.startService(serviceIntent)
                dialog.dismiss()
            }
        }
    }
}
