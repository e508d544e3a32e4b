package app.lock.service

import com.jallania.applockpro.features.service.AppLockService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForegroundNotificationStarter(private val service: AppLockService) {
    suspend fun start() {
        // The notification is built on the calling dispatcher. Only ForegroundNotifier runs on
        // the main thread.
        val notification = service.serviceNotificationManager.get().build()
        @Suppress("UNCHECKED_CAST")
        withContext(
            Dispatchers.Main,
            ForegroundNotifier(
                service,
                notification,
                null,
            ) as suspend CoroutineScope.() -> Unit,
        )
    }
}
