/*
 * Collects the locked-apps flow from the repository's DAO into a LockedAppsListener built with
 * kind 1.
 */
package app.lock.service

import com.jallania.applockpro.features.service.AppLockService

class LockedAppsObserver(private val service: AppLockService) {
    suspend fun observe() {
        service.lockRepository.get().dao.getLockedApps().collect(
            LockedAppsListener(service, 1),
        )
    }
}
