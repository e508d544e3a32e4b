package app.injection

import app.notification.startNotificationService
import app.notification.stopNotificationService
import com.jallania.applockpro.App

internal object NotificationVisibilityUpdater {
    suspend fun run(app: App) {
        // Each run starts or stops the service so it matches the stored setting.
        if (app.settingsDataManager.getHideNotification()) {
            startNotificationService(app.applicationContext)
        } else {
            stopNotificationService(app.applicationContext)
        }
    }
}
