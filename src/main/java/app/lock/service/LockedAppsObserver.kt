package app.lock.service

import com.jallania.applockpro.features.service.AppLockService

class LockedAppsObserver(private val service: AppLockService) {
    suspend fun observe() {
        // Suspends while collecting locked apps, using LockedAppsListener with kind 1.
        service.useCases.get().lockUseCase.repository.getLockedApps().collect(
            LockedAppsListener(service, 1),
        )
    }
}
