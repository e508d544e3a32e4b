/*
 * Starts the notification service when getHideNotification() returns true and stops it otherwise,
 * so each call reapplies the stored setting.
 */
package app.injection

import app.ui.utils.AppHelpers
import com.jallania.applockpro.App

internal object NotificationVisibilityUpdater {
    suspend fun run(app: App) {
        if (app.settingsDataManager.getHideNotification()) {
            AppHelpers.startNotificationService(app.applicationContext)
        } else {
            AppHelpers.stopNotificationService(app.applicationContext)
        }
    }
}
