/*
 * Suspends while collecting the lock manager's foreground events into a LockedAppsListener built
 * with kind 0.
 */
package app.lock.service

import com.jallania.applockpro.features.service.AppLockService

class AppForegroundObserver(private val service: AppLockService) {
    suspend fun observe() {
        service.lsManager.foregroundEvents.collect(
            LockedAppsListener(service, 0),
        )
    }
}
