package app.lock.service

import com.jallania.applockpro.features.service.AppLockService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForegroundNotificationStarter(private val service: AppLockService) {
    suspend fun start() {
        // The notification is built on the calling dispatcher. Only ForegroundNotifier is created
        // on the main thread.
        val notification = service.serviceNotificationManager.get().buildNotification()
        withContext(
            Dispatchers.Main,
        ) {
            ForegroundNotifier(
                service = service,
                notification = notification,
            )
        }
    }
}
